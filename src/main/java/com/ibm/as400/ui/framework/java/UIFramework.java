package com.ibm.as400.ui.framework.java;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the listeners registered for all framework windows when a window loads or unloads.
 */
public class UIFramework
{
   // Listeners told of every window's loading and unloading.
   private static final List<PropertyChangeListener> s_globalListeners = new CopyOnWriteArrayList<PropertyChangeListener>();

   /**
    * Registers a listener to be told when any framework window loads or unloads.
    * @param listener The listener.
    */
   public static void addGlobalRegisteredListener(PropertyChangeListener listener)
   {
      // The list allows duplicates, so a listener added twice is told twice.
      s_globalListeners.add(listener);
   }

   /**
    * Tells each registered listener that a window is loading or unloading. The event's source is
    * the window and its new value the flag.
    * @param window The window.
    * @param loading <b>true</b> when the window is loading; <b>false</b> when it is unloading.
    */
   public static void notifyGlobalRegisteredListeners(Object window, boolean loading)
   {
      // The old value is always the opposite flag, so old and new never compare equal.
      PropertyChangeEvent event = new PropertyChangeEvent(window, "loading", Boolean.valueOf(!loading), Boolean.valueOf(loading));
      // Iterates a snapshot: listeners added during the loop are not told of this event.
      for (PropertyChangeListener listener : s_globalListeners)
         listener.propertyChange(event);
   }
}

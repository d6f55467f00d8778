/*
 * Runs CommandPrompter and ClCommandLineDialog through their real modal Swing dialogs. The test
 * thread blocks in showDialog or showHelp. Meanwhile a helper thread started by whenShown polls
 * for a showing dialog with the expected title, then scripts typing and button presses on the
 * event thread. The assertions then check the return code, the rebuilt command string, the date
 * format and the batch flag. Tests share the static system and job, the US default locale, and
 * UIFramework's static listener list, which keeps every listener added to it.
 */
package com.ibm.as400.ui.util;

import static org.junit.Assert.*;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Job;
import com.ibm.as400.ui.framework.java.UIFramework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Drives the real dialogs: a helper thread waits for the dialog to show, then works it on the
 * event thread while the test thread waits in showDialog or showHelp.
 */
public class CommandPrompterTest
{
   /**
    * This must not be null: Command throws NullPointerException on a null system, and the test at
    * 692 relies on that to get type 2.
    */
   private static final AS400 SYSTEM = new AS400();
   /**
    * The expected strings show this job qualified as number/user/name, that is 123456/USER/MYJOB.
    */
   private static final Job JOB = new Job(SYSTEM, "MYJOB", "USER", "123456");

   /**
    * The polling thread never gives up and a modal dialog blocks the test, so this limit is what
    * ends a test whose dialog never appears.
    */
   @Rule
   public Timeout timeout = Timeout.seconds(60);

   @BeforeClass
   public static void useUsDates()
   {
      // ClPanel caches its short date format in a static field the first time it builds a DATE
      // row, so the locale has to be set before any dialog is built; under US rules "12/25/26"
      // then parses.
      Locale.setDefault(Locale.US);
   }

   // Once the dialog titled title shows, hands it to action on the event thread.
   private static void whenShown(final String title, final Consumer<Dialog> action)
   {
      new Thread(() -> {
         while (true)
         {
            for (Window window : Window.getWindows())
            {
               if (window instanceof Dialog && window.isShowing() && title.equals(((Dialog)window).getTitle()))
               {
                  // The script runs through invokeLater because Swing components must be changed
                  // on the event thread, which the modal dialog keeps pumping.
                  SwingUtilities.invokeLater(() -> action.accept((Dialog)window));
                  // Returning after the first match means each whenShown call works exactly one
                  // dialog.
                  return;
               }
            }
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
         }
      }).start();
   }

   /**
    * Searches depth first, nested containers included, and returns the first component that passes
    * the test, or null.
    */
   private static Component find(Container container, Predicate<Component> test)
   {
      for (Component component : container.getComponents())
      {
         Component found = test.test(component) ? component
                         : (component instanceof Container) ? find((Container)component, test) : null;
         if (found != null)
            return found;
      }
      return null;
   }

   /**
    * ClPanel names each field after its parameter keyword, so a keyword finds its field.
    */
   private static void type(Dialog dialog, String kwd, String text)
   {
      ((JTextField)find(dialog, c -> kwd.equals(c.getName()))).setText(text);
   }

   /**
    * doClick runs the button's listeners at once; OK sets the dialog's result and disposes it,
    * which releases the blocked test thread.
    */
   private static void press(Dialog dialog, String text)
   {
      ((AbstractButton)find(dialog, c -> c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()))).doClick();
   }

   private static CommandPrompter prompter(String command)
   {
      CommandPrompter prompter = new CommandPrompter((Frame)null, SYSTEM, command);
      prompter.setInteractiveJob(JOB);
      return prompter;
   }

   @Test
   public void okReturnsTheChangedCommandWithTheImpliedJobPutBack()
   {
      CommandPrompter prompter = prompter("CHGJOB JOB(*) RUNPTY(20)");
      whenShown("Change Job (CHGJOB)", d -> {
         type(d, "RUNPTY", "30");
         // The short pattern M/d/yy leads with the month, so the DATE value is rewritten with
         // MMddyy as 122526 and the format reads as DATE_MONTH_DAY_YEAR.
         type(d, "DATE", "12/25/26");
         press(d, "OK");
      });
      assertEquals(CommandPrompter.OK, prompter.showDialog());
      assertEquals("CHGJOB JOB(*) RUNPTY(30) DATE(122526)", prompter.getCommandString());
      assertEquals(CommandPrompter.DATE_MONTH_DAY_YEAR, prompter.getDateFormat());
      assertFalse(prompter.isBatch());
   }

   @Test
   public void cancelKeepsTheCommandAndFrameworkListenersHearLoadAndUnload()
   {
      List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
      UIFramework.addGlobalRegisteredListener(events::add);
      CommandPrompter prompter = prompter("CRTLIB LIB(X)");
      whenShown("Create Library (CRTLIB)", d -> {
         type(d, "LIB", "Y");
         press(d, "Cancel");
      });
      assertEquals(CommandPrompter.CANCEL, prompter.showDialog());
      // Cancel leaves the original string, so the Y typed into LIB never reaches it.
      assertEquals("CRTLIB LIB(X)", prompter.getCommandString());
      // Two events are expected, the first with new value true as the dialog loads and the second
      // with false as it unloads, both from the same dialog.
      assertEquals(2, events.size());
      assertTrue(events.get(0).getSource() instanceof ClCommandLineDialog);
      assertSame(events.get(0).getSource(), events.get(1).getSource());
      assertEquals(Boolean.TRUE, events.get(0).getNewValue());
      assertEquals(Boolean.FALSE, events.get(1).getNewValue());
   }

   @Test
   public void helpShowsTheCommandAndItsParameters()
   {
      final Object[] message = new Object[1];
      whenShown("Display Job (DSPJOB)", d -> {
         message[0] = ((JOptionPane)find(d, c -> c instanceof JOptionPane)).getMessage();
         press(d, "OK");
      });
      assertEquals(CommandPrompter.OK, prompter("DSPJOB OUTPUT(*PRINT)").showHelp());
      // The message is the command's Prompt text followed, on one line per Parm, by its keyword
      // and prompt.
      assertEquals("Display Job\nJOB: Job name\nOUTPUT: Output\nOPTION: Option", message[0]);
   }

   @Test
   public void positionalValuesFillParametersInOrderAndQuotedTextIsKept()
   {
      // The parser uppercases crtlib. It sends (MYLIB) and *PROD positionally to the first two
      // Parms, LIB and TYPE, and matches text to TEXT ignoring case. Paired quotes let the
      // parentheses inside the quoted text pass untouched.
      CommandPrompter prompter = prompter("crtlib (MYLIB) *PROD text('A (b) ''c''')");
      whenShown("Create Library (CRTLIB)", d -> press(d, "OK"));
      assertEquals(CommandPrompter.OK, prompter.showDialog());
      assertEquals("CRTLIB LIB(MYLIB) TYPE(*PROD) TEXT('A (b) ''c''')", prompter.getCommandString());
      assertTrue(prompter.isBatch());
      assertEquals(CommandPrompter.DATE_NONE, prompter.getDateFormat());
   }

   @Test
   public void badCommandStringsAreParseErrors()
   {
      // In order: empty name, unclosed parenthesis, extra closing parenthesis, unclosed quote,
      // unknown keyword, more positional values than CRTLIB has parameters, and a name longer than
      // ten characters.
      String[] bad = { " ", "CHGJOB JOB(*", "CHGJOB JOB(*))", "CRTLIB TEXT('abc)", "CRTLIB NOPE(1)", "CRTLIB A B C D", "ABCDEFGHIJK" };
      for (String command : bad)
         assertThrows(command, ClParseException.class, () -> new ClCommandLineDialog((Frame)null, SYSTEM, command, true, true).prompt());
      ClParseException e = assertThrows(ClParseException.class, () -> new ClCommandLineDialog((Frame)null, SYSTEM, "1CHGJOB", true, true).showHelp());
      // A leading digit fails the name pattern, which allows only a letter, $, # or @ first.
      assertTrue(e.getMessage(), e.getMessage().startsWith("'1CHGJOB' is not a valid name."));
      assertEquals(CommandPrompter.ERROR, prompter("CHGJOB JOB(*").showDialog());
   }

   @Test
   public void commandErrorsCarryTheirTypeAndAreErrors()
   {
      // No definition exists for NOSUCHCMD, so Command throws ObjectDoesNotExistException, which
      // readDefinition turns into type 4.
      assertEquals(4, assertThrows(ClCommandException.class, () -> new ClCommandLineDialog((Frame)null, SYSTEM, "NOSUCHCMD", true, true).prompt()).getType());
      // With a null system the Command constructor throws, and the general catch reports it as
      // type 2, definition unreadable.
      assertEquals(2, assertThrows(ClCommandException.class, () -> new ClCommandLineDialog((Frame)null, null, "CRTLIB", true, true).showHelp()).getType());
      assertEquals(CommandPrompter.ERROR, prompter("NOSUCHCMD").showDialog());
      assertEquals(CommandPrompter.ERROR, prompter("NOSUCHCMD").showHelp());

      CommandPrompter interactive = new CommandPrompter((Frame)null, SYSTEM, "DSPJOB", true, false);
      assertEquals(CommandPrompter.ERROR, interactive.showDialog());
      assertFalse(interactive.isBatch());
   }

   @Test
   public void theInteractiveJobIsAppendedReplacesADefaultOrYieldsToAGivenJob()
   {
      assertEquals("DSPJOB  JOB(123456/USER/MYJOB)", prompter("DSPJOB").getCommandString());
      // The default job value is still recognised when written with spaces, as JOB ( * ).
      assertEquals("CHGJOB JOB(123456/USER/MYJOB) RUNPTY(20)", prompter("CHGJOB JOB ( * ) RUNPTY(20)").getCommandString());
      assertEquals("CHGJOB JOB(1/A/B)", prompter("CHGJOB JOB(1/A/B)").getCommandString());
      assertEquals("CRTLIB X", prompter("CRTLIB X").getCommandString());
   }

   @Test
   public void onlyTheDefaultedJobTokenIsReplaced()
   {
      assertEquals("DSPJOB JOB(123456/USER/MYJOB) OUTPUT(*)", prompter("DSPJOB (*) OUTPUT(*)").getCommandString());
      CommandPrompter prompter = prompter("ENDJOB * OPTION(*IMMED)");
      assertEquals("ENDJOB JOB(123456/USER/MYJOB) OPTION(*IMMED)", prompter.getCommandString());
      whenShown("End Job (ENDJOB)", d -> press(d, "OK"));
      assertEquals(CommandPrompter.OK, prompter.showDialog());
      // Once OK is pressed, the job that was filled in before prompting is expected to be gone
      // from the result.
      assertEquals("ENDJOB * OPTION(*IMMED)", prompter.getCommandString());
   }

   @Test
   public void everyPromptDropsTheAppendedJob()
   {
      CommandPrompter prompter = prompter("DSPJOB");
      for (int prompt = 0; prompt < 2; prompt++)
      {
         whenShown("Display Job (DSPJOB)", d -> press(d, "OK"));
         assertEquals(CommandPrompter.OK, prompter.showDialog());
         // Each round expects the bare command, so a second prompt drops the appended job just as
         // the first did.
         assertEquals("DSPJOB", prompter.getCommandString());
      }
   }

   @Test
   public void aVetoedChangeKeepsTheValueAndFiresNoEvent() throws Exception
   {
      List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
      CommandPrompter prompter = new CommandPrompter();
      prompter.addPropertyChangeListener(events::add);
      prompter.addVetoableChangeListener(e -> { throw new PropertyVetoException("refused", e); });
      // The veto listener refuses every change, so the setter is expected to throw, keep its
      // default true and fire no property change.
      assertThrows(PropertyVetoException.class, () -> prompter.setPromptInteractiveCommands(false));
      assertTrue(prompter.getPromptInteractiveCommands());
      assertTrue(events.isEmpty());
   }
}

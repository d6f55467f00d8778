package com.ibm.as400.ui.util;

/**
 * Thrown when a command string cannot be parsed.
 */
public class ClParseException extends Exception
{
   /**
    * Constructs a ClParseException object.
    * @param message The message.
    */
   public ClParseException(String message)
   {
      // Unlike ClCommandException, it has no type and no cause.
      super(message);
   }
}

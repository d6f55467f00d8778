package com.ibm.as400.ui.util;

/**
 * Thrown when a command cannot be prompted. The type tells why: 1, an interactive command while
 * interactive commands may not be prompted; 2, the definition could not be read; 3, a PTF is
 * required; 4, the command does not exist on the system.
 */
public class ClCommandException extends Exception
{
   /**
    * Any int is kept unchecked; only 1 to 4 have the meanings listed above.
    */
   private int m_type;

   /**
    * Constructs a ClCommandException object.
    * @param message The message.
    * @param type The type.
    */
   public ClCommandException(String message, int type)
   {
      this(message, type, null);
   }

   /**
    * Constructs a ClCommandException object.
    * @param message The message.
    * @param type The type.
    * @param cause The cause.
    */
   public ClCommandException(String message, int type, Throwable cause)
   {
      // The cause may be null, as the two-argument constructor passes.
      super(message, cause);
      m_type = type;
   }

   /**
    * Returns the type.
    * @return The type.
    */
   public int getType()
   {
      return m_type;
   }
}

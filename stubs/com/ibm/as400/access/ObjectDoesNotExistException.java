package com.ibm.as400.access;

/**
 * Stand-in for the server's report that an object does not exist.
 */
public class ObjectDoesNotExistException extends Exception
{
   /**
    * Constructs an ObjectDoesNotExistException object.
    * @param message The message.
    */
   public ObjectDoesNotExistException(String message)
   {
      super(message);
   }
}

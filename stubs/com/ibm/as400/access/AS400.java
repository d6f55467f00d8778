package com.ibm.as400.access;

/**
 * Stand-in for the server's system object: no server can be reached here, so it holds nothing.
 * Its Command reads the stand-in's definition files instead.
 */
public class AS400
{
   /**
    * Constructs an AS400 object.
    */
   public AS400()
   {
   }
}

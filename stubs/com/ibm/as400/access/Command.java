package com.ibm.as400.access;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Stand-in for a CL command on the server. The commands the stand-in server holds are the
 * definition files beside this class, one NAME.xml a command.
 */
public class Command
{
   private static final String SUFFIX = ".CMD";

   private String m_path;

   /**
    * Constructs a Command object.
    * @param system The system.
    * @param path The command's path, such as "/QSYS.LIB/CHGJOB.CMD".
    */
   public Command(AS400 system, String path)
   {
      if (system == null)
         throw new NullPointerException("system");
      if (path == null)
         throw new NullPointerException("path");
      m_path = path;
   }

   /**
    * Returns the command's definition.
    * @return The definition, as XML.
    * @exception ObjectDoesNotExistException If the system holds no such command.
    * @exception IOException If the definition cannot be read.
    */
   public String getXML() throws ObjectDoesNotExistException, IOException
   {
      String name = m_path.substring(m_path.lastIndexOf('/') + 1).toUpperCase();
      // Reads a bundled NAME.xml resource, where JTOpen's Command reads the definition from the
      // server.
      InputStream in = name.endsWith(SUFFIX) ? Command.class.getResourceAsStream(name.substring(0, name.length() - SUFFIX.length()) + ".xml") : null;
      if (in == null)
         throw new ObjectDoesNotExistException(m_path);
      try
      {
         Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
         return scanner.hasNext() ? scanner.next() : "";
      }
      finally
      {
         in.close();
      }
   }
}

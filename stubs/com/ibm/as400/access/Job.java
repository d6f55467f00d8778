package com.ibm.as400.access;

/**
 * Stand-in for a server job: it holds the job's qualified name as given.
 */
public class Job
{
   private String m_name;
   private String m_user;
   private String m_number;

   /**
    * Constructs a Job object.
    * @param system The system.
    * @param name The job name.
    * @param user The user name.
    * @param number The job number.
    */
   public Job(AS400 system, String name, String user, String number)
   {
      // System is ignored; JTOpen's Job keeps it.
      m_name = name;
      m_user = user;
      m_number = number;
   }

   /**
    * Returns the job name.
    * @return The job name.
    */
   public String getName()
   {
      return m_name;
   }

   /**
    * Returns the user name.
    * @return The user name.
    */
   public String getUser()
   {
      return m_user;
   }

   /**
    * Returns the job number.
    * @return The job number.
    */
   public String getNumber()
   {
      return m_number;
   }
}

package com.ibm.as400.ui.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Job;
import com.ibm.as400.ui.framework.java.UIFramework;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

/**
 * Provides a simple means within an application to prompt for an interactive CL command.
 * Interactive CL commands include the following:
 * CHGJOB
 * CHGQRYA
 * CHGJOBMLBA
 * DSCJOB
 * DSPJOB
 * DSPJOBLOG
 * ENDJOB
 * STRJOBTRC
 * <br>
 * This user interface element is only available for platforms that support Java AWT.
 */
public class CommandPrompter
{
   /**
    * Never called in this class.
    */
   private static String getCopyright()
   {
     return "(C)Copyright IBM Corp. 1998, 1999";
   }
   
    // Window used to center dialog.
   private Window               m_parent;
    // Current command string.
   private String               m_commandString;
   // Starting command string.
   private String               m_startingString;
   // System used to prompt from.
   private AS400                m_system;
   // Format in which a date is requested.
   private int                  m_dateFormat;
   // Use prompt programs.
   private boolean              m_usePromptPrograms;
   // Prompt interactive commands.
   private boolean              m_promptInteractiveCommands;
  // Indicates that a batch command was specified.
   private boolean              m_wasBatchCommand;
   
   /**
    * Notified only after a constrained setter's veto check has passed.
    */
   transient private PropertyChangeSupport       m_changes;
   // Vetoable change helper used to throw PropertyVetoException.
   transient private VetoableChangeSupport       m_vetos;

   
   // Return codes
   

   /**
    * Indicates that the prompt was completed successfully.
    */
   public final static int OK = 0;

   /**
    * Indicates the user canceled the prompt.
    */
   public final static int CANCEL = 1;

   /**
    * Indicates that an error occurred.
    * @see #isBatch
    */
   public final static int ERROR = 2;

   /**
    * Indicates that a PTF is required by the user.
    */
   public final static int PTF_REQUIRED = 3;

   
   //  Formats for showing date values.
   

   /**
    * Does not format date values.
    * @see #getDateFormat
    */
   public final static int DATE_NONE = 0;

   /**
    * Formats date values as DDMMYY.
    * @see #getDateFormat
    */
   public final static int DATE_DAY_MONTH_YEAR = 1;

   /**
    * Formats date values as CYYDDD.
    * @see #getDateFormat
    */
   public final static int DATE_JULIAN = 2;

   /**
    * Formats date values as MMDDYY.
    * @see #getDateFormat
    */
   public final static int DATE_MONTH_DAY_YEAR = 3;

   /**
    * Formats date values as YYMMDD.
    * @see #getDateFormat
    */
   public final static int DATE_YEAR_MONTH_DAY = 4;

   /**
    * Constructs a CommandPrompter object.
    * Information must be set before the prompt can be shown.
    * @see #showDialog
    */
   public CommandPrompter()
   {
      // The cast makes the Frame constructor the target of the all-null call.
      this((Frame)null, null, null, true, true);
   }

   /**
    * Constructs a CommandPrompter object. All prompt values are defaulted.
    * Information can be changed before the prompt is shown.
    * @param parent The parent frame.
    * @param system The system.
    * @param commandString The command string.
    * @see #showDialog
    */
   public CommandPrompter(Frame parent, AS400 system, String commandString)
   {
      this(parent, system, commandString, true, true);
   }

   /**
    * Constructs a CommandPrompter object.
    * Information can be changed before the prompt is shown.
    * @param parent The parent frame.
    * @param system The system.
    * @param commandString The command string.
    * @param usePromptPrograms Whether prompt exits (if any exist) can be used during prompting.
    * @param promptInteractiveCommands Whether interactive commands can be prompted.
    * @see #showDialog
    */
   public CommandPrompter(Frame parent, AS400 system, String commandString,
                          boolean usePromptPrograms, boolean promptInteractiveCommands)
   {

      // m_startingString is the text given to the dialog and rewritten by setInteractiveJob.
      // m_commandString receives the prompt result. Both start out equal.
      m_parent = parent;
      m_commandString = commandString;
      m_startingString = commandString; // cache this.
      m_system = system;
      m_dateFormat = DATE_NONE;
      m_usePromptPrograms = usePromptPrograms;
      m_promptInteractiveCommands = promptInteractiveCommands;
      // Reported as batch until a prompt or help call reports a batch-only error.
      m_wasBatchCommand = true;
      m_vetos = new VetoableChangeSupport(this);
      m_changes = new PropertyChangeSupport(this);

   }

   /**
    * Constructs a CommandPrompter object. All values are defaulted.
    * Information can be changed before the prompt is shown.
    * @param parent The parent window.
    * @param system The system.
    * @param commandString The command string.
    * @see #showDialog
    */
   public CommandPrompter(Window parent, AS400 system, String commandString)
   {
      this(parent, system, commandString, true, true);
   }

   
   /**
    * Constructs a CommandPrompter object.
    * Information can be changed before the prompt is shown.
    * @param parent The parent window.
    * @param system The system.
    * @param commandString The command string.
    * @param usePromptPrograms Whether prompt exits (if any exist) can be used during prompting.
    * @param promptInteractiveCommands Whether interactive commands can be prompted.
    * @see #showDialog
    */
   public CommandPrompter(Window parent, AS400 system, String commandString,
                          boolean usePromptPrograms, boolean promptInteractiveCommands)
   {

      // Must set the same fields and defaults as the Frame constructor, since callers cannot tell
      // which one built the object.
      m_parent = parent;
      m_commandString = commandString;
      m_startingString = commandString; // cache this.
      m_system = system;
      m_dateFormat = DATE_NONE;
      m_usePromptPrograms = usePromptPrograms;
      m_promptInteractiveCommands = promptInteractiveCommands;
      m_wasBatchCommand = true;
      m_vetos = new VetoableChangeSupport(this);
      m_changes = new PropertyChangeSupport(this);
   }

   
   /**
    * Adds a PropertyChangeListener to the prompter.
    * The listener is notified whenever a bound property is changed.
    * @param listener The property change listener.
    * @see #removePropertyChangeListener
    */
   public void addPropertyChangeListener(PropertyChangeListener listener)
   {
      // Null is rejected with a NullPointerException naming the argument, instead of being passed
      // to the support object.
      if (listener == null)
         throw new NullPointerException("listener");
      m_changes.addPropertyChangeListener(listener);
   }

   /**
    * Adds a VetoableChangeListener to the prompter.
    * The listener is notified whenever a constrained property is changed.
    * @param listener The vetoable change listener.
    * @see #removeVetoableChangeListener
    */
   public void addVetoableChangeListener(VetoableChangeListener listener)
   {
      // Same null rule as addPropertyChangeListener.
      if (listener == null)
         throw new NullPointerException("listener");
      m_vetos.addVetoableChangeListener(listener);
   }

   /**
    * Returns the command string.
    * It is left unchanged if showDialog() returned CANCEL.
    * @return The command string.
    */
   public String getCommandString()
   {
   
     // Holds the dialog's result only after showDialog returned OK. Before that it holds the
     // starting text, which includes any JOB() rewrite done by setInteractiveJob.
     return m_commandString;
   
   }

   /**
    * Returns the format in which the prompter is being requested to format date values.
    * @return The format for date values.
    */
   public int getDateFormat()
   {
   
     return m_dateFormat;
   
   }

   /**
    * Returns the parent window.
    * @return The parent window.
    * @see #setParent
    */
   public Window getParent()
   {

     return m_parent;
   
   }

   /**
    * Returns whether to prompt interactive commands.
    * @return <b>true</b> if interactive commands in the list can be prompted; <b>false</b> otherwise.
    * @see #setPromptInteractiveCommands
    */
   public boolean getPromptInteractiveCommands()
   {
   
     return m_promptInteractiveCommands;
   
   }

   /**
    * Returns the system.
    * @return The system.
    * @see #setSystem
    */
   public AS400 getSystem()
   {

     return m_system;
   
   }

   /**
    * Returns whether prompt exits can be used during prompting.
    * @return <b>true</b> if prompt exits can be used; <b>false</b> otherwise.
    * @see #setUsePromptPrograms
    */
   public boolean getUsePromptPrograms()
   {
   
     return m_usePromptPrograms;
   
   }

   /**
    * Indicates whether the command is a batch command.
    * When an error occurs, if isBatch() returns <b>true</b> the command is a valid, non-prompted CL command. 
    * If isBatch() returns <b>false</b>, the command is an interactive command that can only be run by prompting.
    * @return <b>true</b> if the command is a batch command; <b>false</b> otherwise.
    * @see CommandPrompter#ERROR
    * @see CommandPrompter#PTF_REQUIRED
    */
   public boolean isBatch()
   {
     
     return m_wasBatchCommand;
   
   }

   /**
    * Removes the PropertyChangeListener from the prompter.
    * @param listener The property change listener.
    * @see #addPropertyChangeListener
    */
   public void removePropertyChangeListener(PropertyChangeListener listener)
   {
      if (listener == null)
         throw new NullPointerException("listener");
      m_changes.removePropertyChangeListener(listener);
   }

   /**
    * Removes the VetoableChangeListener from the prompter.
    * @param listener The vetoable change listener.
    * @see #addVetoableChangeListener
    */
   public void removeVetoableChangeListener(VetoableChangeListener listener)
   {
      if (listener == null)
         throw new NullPointerException("listener");
      m_vetos.removeVetoableChangeListener(listener);
   }

   /**
    * Sets the command string.
    * Setting this property has no effect on the currently displayed prompt or prompt window.
    * The default value is null.
    * @param commandString The command string.
    * @see #getCommandString
    */
   public void setCommandString(String commandString)
   {
   
      // Overwrites any JOB() rewrite made by setInteractiveJob, so call setInteractiveJob after
      // this method.
      m_startingString = commandString;// cache this.
      m_commandString = commandString;
   
   }

   /**
    * Sets the parent window.
    * Setting this property has no effect on the currently displayed prompt or prompt window.
    * The default value is a null parent window.
    * @param parent The parent window.
    * @see #getParent
    */
   public void setParent(Window parent)
   {
   
      m_parent = parent;
   
   }

   /**
    * Sets whether interactive commands in the list can be prompted.
    * Changing this property has no effect on the currently displayed prompt or prompt window.
    * The default value is <b>true</b>.
    * @param promptInteractiveCommands Whether interactive commands in the list can be prompted.
    * @exception PropertyVetoException If the change is vetoed.
    */
   public void setPromptInteractiveCommands(boolean promptInteractiveCommands) throws PropertyVetoException
   {
   
      // The veto check runs before the field changes, so a PropertyVetoException leaves the old
      // value and no change event. Equal old and new values fire neither event.
      m_vetos.fireVetoableChange("promptInteractiveCommands", new Boolean(m_promptInteractiveCommands), new Boolean(promptInteractiveCommands));
      Boolean oldValue = new Boolean(m_promptInteractiveCommands);
      m_promptInteractiveCommands = promptInteractiveCommands;
      m_changes.firePropertyChange("promptInteractiveCommands", oldValue, new Boolean(m_promptInteractiveCommands));
   
   }

   /**
    * Sets the system.
    * Setting this property has no effect on the currently displayed prompt or prompt window.
    * The default value is null.
    * @param system The system.
    * @see #getSystem
    */
   public void setSystem(AS400 system)
   {
   
      m_system = system;
   
   }

   /**
    * Sets whether prompt exits can be used during prompting.
    * Changing this property has no effect on the currently displayed prompt or prompt window.
    * The default value is <b>true</b>.
    * @param usePromptPrograms Whether prompt exits are used.
    * @exception PropertyVetoException If the change is vetoed.
    * @see #getUsePromptPrograms
    */
   public void setUsePromptPrograms(boolean usePromptPrograms) throws PropertyVetoException
   {
   
      // Uses the same veto-then-notify order as setPromptInteractiveCommands.
      m_vetos.fireVetoableChange("usePromptPrograms", new Boolean(m_usePromptPrograms), new Boolean(usePromptPrograms));
      Boolean oldValue = new Boolean(m_usePromptPrograms);
      m_usePromptPrograms = usePromptPrograms;
      m_changes.firePropertyChange("usePromptPrograms", oldValue, new Boolean(m_usePromptPrograms));
   
   }


  /**
    * The list of interactive job commands supported by the prompter.
    * @see #getSupportedInteractiveJobCommands
    */
  private static final String[] INTERACTIVE_JOB_COMMANDS = {
      "CHGJOB",
      "CHGQRYA",
      "CHGJOBMLBA",
      "DSCJOB", 
      "DSPJOB",
      "DSPJOBLOG",
      "ENDJOB",
      "STRJOBTRC"
  };

  /**
   * Regex matching generic whitespace, split and/or trim
   */
  private static final String WHITESPACE = "\\s";

  /**
   * Prompt input constants
   */
  private static final String LPAREN = "(";
  private static final String RPAREN = ")";
  private static final String FSLASH = "/";
  private static final String SPLAT = "*";
  /**
   * Matched against token.toUpperCase(), so "job(" is also found. The override text is built from
   * this prefix too.
   */
  private static final String JOB_PARM = "JOB(";

  /**
   * A boolean value that signifies whether or not the original job parameter was changed by the interactive job tied to this prompter.
   */
  private boolean bJobParameterChangedInCommand = false;

  /**
   * A string that keeps track of the original job parameter within a command string. (e.g. JOB(*) or just (*))
   */
  private String originalJobParm = "";

  /**
   * A string that keeps track of the job parameter used to override the default within a command template. (e.g. JOB(123456/USER/MYJOB))
   */
  private String overrideJobParm = "";

  /** Returns the list of interactive job commands that will be used by 
   * this prompter when setInteractiveJob is called.
   * Applications that do not want this behavior can simply not call 
   * the setInteractiveJob() method and the prompter acts as if it were on a 
   * batch job. This allows many of the common commands to be pre-populated with 
   * an existing job number, user and name (e.g. CHGJOB, ENDJOB...).
   * @return The list of interactive job commands.
   */
  public static String[] getSupportedInteractiveJobCommands() {
    // The same array instance is returned, so writing to it changes which commands
    // setInteractiveJob recognizes.
    return INTERACTIVE_JOB_COMMANDS;
  }

    /** Provides the ability to use an existing Job object as the implied job that an interactive job 
   * command will use as defaults. 
   * A user of the CommandPrompter class can pass in a job object that represents a 
   * running job. If the command exists within the list of interactive job commands (returned by the getSupportedInteractiveJobCommands() method), 
   * then the default JOB() parameter will default in accordingly. So, if the
   * original command did not specify any job parameters, then the prompter will append JOB() with the 
   * number/user/name defined by the job. If a defaulted job parameter (JOB(*), (*) or *) has been defined, then the 
   * prompter will replace it with the new implied JOB(123456/USER/MYJOB). If any other job parameter
   * has been defined, it is kept as it is.
   * Setting this property has no effect on the currently displayed prompt or prompt window.
   * @param job the job whose values will be forced into any interactive job command defined in this prompter.
   */
  public void setInteractiveJob(Job job)
  {
    // Extract the command name. If the command is not interactive, or the job is null, then do nothing
    String cmd = m_startingString.split(WHITESPACE)[0];
    // cmd is the text before the first whitespace character. A leading space makes it empty, so it
    // matches no entry. A null starting string throws NullPointerException at the split.
    boolean bIsSupportedJobCommand = false;
    for(int idx=0; idx<INTERACTIVE_JOB_COMMANDS.length; idx++)
    {
      // Case-insensitive, so "chgjob" is treated like "CHGJOB".
      if(cmd.equalsIgnoreCase(INTERACTIVE_JOB_COMMANDS[idx]))
      {
        bIsSupportedJobCommand = true;
        break;
      }
    }

    // An unsupported command or a null job leaves every field untouched.
    if(!bIsSupportedJobCommand || (job == null))
    {
      return; 
    }

    // build up the new implied job override parameter
    overrideJobParm = new StringBuffer(JOB_PARM)
                           .append(job.getNumber())
                           .append(FSLASH)
                           .append(job.getUser()).append(FSLASH)
                           .append(job.getName()).append(RPAREN).toString();
 
    // Split up the original command string for processing
    String params = (m_startingString.length() > cmd.length()) ? m_startingString.substring(cmd.length()).trim() : "";
    
    // Attempt to search for a previously defined job() or (nbr/user/name) param. If it exists, and it is not a defaulted value
    // (i.e. JOB(*), (*), or *) the already supplied parameter has precedence. If the user already 
    // defined a JOB(00000/XXXX/CUSTOM) parameter, then this can be accepted as an implied job for the prompter.
    boolean bForceDefaultJobParm = true;

    // first normalize the parameters passed in by the user (ensure that there is no whitespace between "(" OR ")")
    if(params.length() > 0) {
      // Removes whitespace around "(" and before ")". For example, "JOB ( * )" becomes "JOB(*)",
      // so each parameter is one token for the split below.
      String normalizedParms = params.trim().replaceAll("[\\s]*\\([\\s]*","(").replaceAll("[\\s]*\\)",")");
      // Runs of whitespace yield empty tokens. Empty tokens match no branch and are skipped.
      String[] findJob = normalizedParms.split(WHITESPACE);
      // Step through each parameter and attempt to extract the job parm (if it exists)
      for(int idx=0; bForceDefaultJobParm && (idx<findJob.length); idx++)
      {
        // The loop ends at the first job-like token, because finding one clears
        // bForceDefaultJobParm.
        String param = findJob[idx];

        // a defaulted job value is replaced by the implied job
        if(param.equalsIgnoreCase("JOB(*)") ||  //JOB(*) 
           param.equals("(*)") ||               //(*) 
           param.equals(SPLAT) )
        {
          // The exact defaulted token is kept so that showDialog can put it back into the result.
          originalJobParm = param;
          // With job 123456/USER/MYJOB, "CHGJOB JOB(*) RUNPTY(20)" becomes "CHGJOB
          // JOB(123456/USER/MYJOB) RUNPTY(20)". Only this token is replaced, not the same text
          // elsewhere, such as the * in OPTION(*IMMED).
          findJob[idx] = overrideJobParm;
          m_startingString = (new StringBuffer(cmd)).append(" ").append(String.join(" ", findJob)).toString();
          bForceDefaultJobParm = false;
          bJobParameterChangedInCommand = true; // need to trigger a flag for removing overrides
        }
        else // any other JOB param found, use this job value, and DO NOT override the original job param with implied one
        if(param.toUpperCase().startsWith(JOB_PARM) ||   //found JOB( 
            param.startsWith(LPAREN) ||                     //found ( (plain nbr/user/name)
           (!param.contains(LPAREN)&&param.contains(FSLASH))       //found nbr/user/name (w/o parens....weird but supported)
          )
        {
          // force the current parameter list into the command...it already uses a non-default job value...the implied
          // overrides cannot be accepted
          m_startingString = (new StringBuffer(cmd)).append(" ").append(normalizedParms).toString(); 
          // An explicit job is kept and the changed flag is not set, so showDialog does no
          // substitution for it.
          bForceDefaultJobParm = false;
        }
      }
    }

    // the implied job will be forced into the command as a significant parameter.
    if(bForceDefaultJobParm)
    {
      // Appends the override to the unnormalized parameters. "DSPJOB" becomes "DSPJOB
      // JOB(123456/USER/MYJOB)" (two spaces, since params is empty), and "ENDJOB OPTION(*IMMED)"
      // becomes "ENDJOB OPTION(*IMMED) JOB(123456/USER/MYJOB)".
      m_startingString = (new StringBuffer(cmd)).append(" ").append(params).append(" ").append(overrideJobParm).toString(); 
      bJobParameterChangedInCommand = true;
    }

    // force the command string into place
    m_commandString = m_startingString;
  }

   /**
    * Displays the command string prompt.
    * @return The completion status.
    * @see CommandPrompter#OK
    * @see CommandPrompter#CANCEL
    * @see CommandPrompter#ERROR
    * @see CommandPrompter#PTF_REQUIRED
    */
   public int showDialog()
   {
   
      // The dialog always starts from m_startingString, not from the result of an earlier prompt.
      ClCommandLineDialog prompter = null;
      // A null parent takes the Frame branch, since null is not an instance of Dialog. Any other
      // Window that is not a Dialog must be a Frame, or the cast throws ClassCastException.
      if(m_parent instanceof Dialog)
      {
        prompter = new ClCommandLineDialog((Dialog)m_parent, m_system, m_startingString, m_usePromptPrograms, m_promptInteractiveCommands);         
      }
      else
      {
        prompter = new ClCommandLineDialog((Frame)m_parent, m_system, m_startingString, m_usePromptPrograms, m_promptInteractiveCommands);         
      }
      
      try
      {
         // Pre-window loading.
         UIFramework.notifyGlobalRegisteredListeners(prompter, true);// indicate that we are loading.
         // false means the user cancelled. It maps to CANCEL and leaves m_commandString as it was.
         boolean status = prompter.prompt();
         // Post-window disposal.
         UIFramework.notifyGlobalRegisteredListeners(prompter, false);// indicate we are un-loading.
         if (status)
         {
            // isBatch and getDateFormat are refreshed only here and, for isBatch, by the
            // batch-only exception.
            m_wasBatchCommand = prompter.isBatchCommand();
            m_dateFormat = prompter.getDateFormat(); 
            m_commandString = prompter.getCommandLine();

            /* 
              Special processing for interactive jobs: The implied job default is only implied for the 
              prompter UI. The actual command string should be resolved to not show the overridden implied
              JOB() value. If the result of the prompt returned an overridden JOB() value that now contradicts
              the original one, replace the implied JOB() value w/ the original one.
              */
            if(bJobParameterChangedInCommand)
            {
              // Only fix the string if the resulting command string contains the implied parameter
              if(m_commandString.contains(overrideJobParm))
              {
                String impliedJobParm = overrideJobParm; // a local copy, so a later prompt looks for the same text
                // This reference comparison holds only while originalJobParm still refers to its
                // initial literal, that is, when no defaulted token was found.
                if(originalJobParm == "") //unspecified: the override was appended, so remove it along with its leading space
                {
                  impliedJobParm = new StringBuffer(" ").append(overrideJobParm).toString();
                }
                // "JOB(123456/USER/MYJOB)" goes back to "JOB(*)". In the appended case, "DSPJOB
                // JOB(123456/USER/MYJOB)" becomes "DSPJOB". A job the user changed in the dialog
                // no longer contains the override text and is kept.
                m_commandString = m_commandString.replace(impliedJobParm, originalJobParm);
              }
            }

            //  -- force a local garbage collection to dump any cached references from APP scope.
            prompter = null;
            // Cleared on every return path of showDialog and showHelp, including the exception
            // paths.
            ClPanel.m_dateFormat = null; 
            System.gc();

            return OK;
         }
         
         // -- force a local garbage collection to dump any cached references from APP scope.
         prompter = null;
         ClPanel.m_dateFormat = null; 
         System.gc();
            
         return CANCEL;
      }
      catch (ClParseException pe)
      {
         // -- force a local garbage collection to dump any cached references from APP scope.
         prompter = null;
         ClPanel.m_dateFormat = null; 
         System.gc();

         // Parse errors map to ERROR and leave isBatch at its previous value.
         pe.printStackTrace();
         return ERROR;
      }
      catch (ClCommandException ce)
      {
         // -- force a local garbage collection to dump any cached references from APP scope.
         prompter = null;
         ClPanel.m_dateFormat = null; 
         System.gc();

         // Type 1 makes isBatch return false, which tells callers the command can only be run by
         // prompting.
         if (ce.getType() == 1)// batch only exception
         {
            m_wasBatchCommand = false;
            return ERROR;
         }
         else if (ce.getType() == 3)
         {
            return PTF_REQUIRED;
         }
         else if (ce.getType() == 4)
         {
            // Type 4 returns ERROR without printing a stack trace. Only the remaining unmatched
            // types print one.
            return ERROR;
         }
         ce.printStackTrace();
         return ERROR;
      }
   }

   /**
    * Displays help for the command string.
    * This can be used to display information about command of the prompt that should not be prompted.
    * @return The completion status.
    * @see CommandPrompter#OK
    * @see CommandPrompter#ERROR
    * @see CommandPrompter#PTF_REQUIRED
    */
   public int showHelp()
   {

      //  -- use only the command name, up to the first space.
      String cmdName = m_startingString;
      // "CHGJOB JOB(*)" gives "CHGJOB". Only a space counts as the separator here, unlike the
      // whitespace split in setInteractiveJob.
      int space = m_startingString.indexOf(" ");
      if(space != -1)
      {
         cmdName = m_startingString.substring(0,space);
      }
         
      ClCommandLineDialog prompter = null;
      if(m_parent instanceof Dialog)
      {
        // Help always uses the command name alone, with prompt programs off and interactive
        // commands allowed, whatever this object's settings are.
        prompter = new ClCommandLineDialog((Dialog)m_parent, m_system, cmdName, false, true);         
      }
      else
      {
        prompter = new ClCommandLineDialog((Frame)m_parent, m_system, cmdName, false, true);         
      }

      try
      {
         // Help never changes m_commandString or the date format.
         prompter.showHelp();
            
         // -- force a local garbage collection to dump any cached references from APP scope.
         prompter = null;
         ClPanel.m_dateFormat = null; 
         System.gc();

         return OK;
      }
      catch (ClParseException pe)
      {
         // -- force a local garbage collection to dump any cached references from APP scope.
         prompter = null;
         ClPanel.m_dateFormat = null; 
         System.gc();

         pe.printStackTrace();
         return ERROR;
      }
      catch (ClCommandException ce)
      {
         // -- force a local garbage collection to dump any cached references from APP scope.
         prompter = null;
         ClPanel.m_dateFormat = null; 
         System.gc();

         // Maps exception types the same way showDialog does.
         if (ce.getType() == 1)// batch only exception
         {
            m_wasBatchCommand = false;
            return ERROR;
         }
         else if (ce.getType() == 3)
         {
            return PTF_REQUIRED;
         }
         else if (ce.getType() == 4)
         {
            return ERROR;
         }
         ce.printStackTrace();
         return ERROR;
      }
   }

   /**
    * Returns a string representation of this object.
    * @return The string representation.
    **/
   public String toString()
   {
   
      // For example, "com.ibm.as400.ui.util.CommandPrompter[DSPJOB]".
      return (getClass().getName() + "[" + m_commandString + "]");
   
   }
}

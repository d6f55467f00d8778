import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Job;
import com.ibm.as400.ui.util.CommandPrompter;

import java.awt.Frame;

/**
 * Prompts for a CL command and prints what comes back.
 * With no arguments it prompts "CHGJOB JOB(*) RUNPTY(20)"; otherwise the first argument is the
 * command. "-help NAME" shows the command's help instead.
 */
public class CommandPrompterExample
{
   public static void main(String[] args)
   {
      // With "-help" but no name after it, "-help" itself is taken as the command.
      boolean help = (args.length > 1) && args[0].equals("-help");
      String command = help ? args[1] : (args.length > 0) ? args[0] : "CHGJOB JOB(*) RUNPTY(20)";

      AS400 system = new AS400();
      CommandPrompter prompter = new CommandPrompter((Frame)null, system, command);
      prompter.setInteractiveJob(new Job(system, "MYJOB", "USER", "123456"));

      // Both return a CommandPrompter code, such as OK or ERROR.
      int rc = help ? prompter.showHelp() : prompter.showDialog();
      System.out.println("Return code:    " + rc);
      System.out.println("Command string: " + prompter.getCommandString());
      System.out.println("Batch:          " + prompter.isBatch());
      System.out.println("Date format:    " + prompter.getDateFormat());
      // Ends the VM, which the AWT threads started by the dialog could otherwise keep running.
      System.exit(0);
   }
}

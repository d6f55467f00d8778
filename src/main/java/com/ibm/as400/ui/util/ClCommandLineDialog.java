package com.ibm.as400.ui.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Command;
import com.ibm.as400.access.ObjectDoesNotExistException;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A modal dialog in which a user fills in the parameters of a CL command, read from the command's
 * definition on the system.
 */
public class ClCommandLineDialog extends JDialog
{
   // A valid name: a letter, $, # or @, then letters, digits, $, #, @, periods or underscores.
   private static final Pattern NAME = Pattern.compile("[A-Z$#@][A-Z0-9$#@._]{0,9}", Pattern.CASE_INSENSITIVE);

   private AS400       m_system;
   private String      m_commandString;
   // Prompt override programs run on the server, which this dialog does not reach.
   private boolean     m_usePromptPrograms;
   /**
    * When false, prompt throws a type 1 ClCommandException for the interactive job commands
    * CommandPrompter lists.
    */
   private boolean     m_promptInteractiveCommands;
   // The command name, in upper case.
   private String      m_name;
   private ClPanel     m_panel;
   // Whether the dialog was closed with OK.
   private boolean     m_ok;

   /**
    * Constructs a ClCommandLineDialog object.
    * @param owner The owner dialog.
    * @param system The system.
    * @param commandString The command string.
    * @param usePromptPrograms Whether prompt exits can be used during prompting.
    * @param promptInteractiveCommands Whether interactive commands can be prompted.
    */
   public ClCommandLineDialog(Dialog owner, AS400 system, String commandString,
                              boolean usePromptPrograms, boolean promptInteractiveCommands)
   {
      super(owner, true);
      init(system, commandString, usePromptPrograms, promptInteractiveCommands);
   }

   /**
    * Constructs a ClCommandLineDialog object.
    * @param owner The owner frame.
    * @param system The system.
    * @param commandString The command string.
    * @param usePromptPrograms Whether prompt exits can be used during prompting.
    * @param promptInteractiveCommands Whether interactive commands can be prompted.
    */
   public ClCommandLineDialog(Frame owner, AS400 system, String commandString,
                              boolean usePromptPrograms, boolean promptInteractiveCommands)
   {
      super(owner, true);
      init(system, commandString, usePromptPrograms, promptInteractiveCommands);
   }

   private void init(AS400 system, String commandString, boolean usePromptPrograms, boolean promptInteractiveCommands)
   {
      m_system = system;
      // A null command becomes "", which parseName rejects with the badMinLength message.
      m_commandString = (commandString == null) ? "" : commandString.trim();
      m_usePromptPrograms = usePromptPrograms;
      m_promptInteractiveCommands = promptInteractiveCommands;
      // Closing the window without OK leaves m_ok false, so prompt returns false.
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
   }

   /**
    * Shows the dialog with the command's parameters, filled in from the command string.
    * @return <b>true</b> if the user pressed OK; <b>false</b> otherwise.
    * @exception ClParseException If the command string cannot be parsed.
    * @exception ClCommandException If the command cannot be prompted.
    */
   public boolean prompt() throws ClParseException, ClCommandException
   {
      // Must come first: parse sets m_name, which the interactive check and readDefinition use.
      List<String[]> params = parse();
      // Checked before the definition is read, so a refused command never reaches the system.
      if (!m_promptInteractiveCommands && !isBatchCommand())
         throw new ClCommandException(m_name + " is an interactive command.", 1);
      Element cmd = readDefinition();

      // Keyword values go to their Parm, positional values to the Parms in definition order.
      NodeList parms = cmd.getElementsByTagName("Parm");
      String[] values = new String[parms.getLength()];
      int position = 0;
      for (String[] param : params)
      {
         // Positional values count only among themselves: "CRTLIB (MYLIB) *PROD" fills Parms 0 and
         // 1 whatever keywords come between. A later value for the same Parm replaces an earlier
         // one.
         int idx = (param[0] == null) ? position++ : indexOf(parms, param[0]);
         if (idx < 0)
            throw new ClParseException(param[0] + " is not a parameter of " + m_name + ".");
         // More positional values than Parms, such as four bare values for a command with three
         // Parms.
         if (idx >= values.length)
            throw new ClParseException("Too many positional values for " + m_name + ".");
         values[idx] = param[1];
      }
      // getCommandLine and getDateFormat read this panel, so they work only after prompt got this
      // far.
      m_panel = new ClPanel(parms, values);

      JButton ok = new JButton("OK");
      ok.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {
            // Set before dispose, so prompt reads true once setVisible returns.
            m_ok = true;
            dispose();
         }
      });
      JButton cancel = new JButton("Cancel");
      cancel.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {
            dispose();
         }
      });
      JPanel buttons = new JPanel();
      buttons.add(ok);
      buttons.add(cancel);
      setTitle(title(cmd));
      getContentPane().add(m_panel, BorderLayout.CENTER);
      getContentPane().add(buttons, BorderLayout.SOUTH);
      getRootPane().setDefaultButton(ok);
      pack();
      setLocationRelativeTo(getOwner());
      setVisible(true); // modal: returns once the dialog is closed
      return m_ok;
   }

   /**
    * Returns the command as the user completed it.
    * @return The command string.
    */
   public String getCommandLine()
   {
      // Each parameter brings its own leading space: "CRTLIB" + " LIB(X)". With no values filled
      // in, only the name is returned.
      return m_name + m_panel.getParameters();
   }

   /**
    * Returns whether the command is a batch command.
    * @return <b>false</b> for an interactive job command; <b>true</b> otherwise.
    */
   public boolean isBatchCommand()
   {
      for (String command : CommandPrompter.getSupportedInteractiveJobCommands())
      {
         if (command.equalsIgnoreCase(m_name))
            return false;
      }
      return true;
   }

   /**
    * Returns the format in which the command takes date values.
    * @return The format, as CommandPrompter's DATE_ constants.
    */
   public int getDateFormat()
   {
      return m_panel.getDateFormat();
   }

   /**
    * Shows the command's prompt text and its parameters.
    * @exception ClParseException If the command name is not valid.
    * @exception ClCommandException If the command's definition cannot be read.
    */
   public void showHelp() throws ClParseException, ClCommandException
   {
      // Only the name is parsed, so help shows even when the parameters would not parse.
      parseName();
      Element cmd = readDefinition();
      StringBuffer help = new StringBuffer(cmd.getAttribute("Prompt"));
      NodeList parms = cmd.getElementsByTagName("Parm");
      for (int idx = 0; idx < parms.getLength(); idx++)
      {
         Element parm = (Element)parms.item(idx);
         help.append('\n').append(parm.getAttribute("Kwd")).append(": ").append(parm.getAttribute("Prompt"));
      }
      JOptionPane.showMessageDialog(getOwner(), help.toString(), title(cmd), JOptionPane.INFORMATION_MESSAGE);
   }

   // Checks the command name, the first word, and returns where it ends.
   private int parseName() throws ClParseException
   {
      ResourceBundle mri = ResourceBundle.getBundle(UTMRI.class.getName());
      int end = 0;
      // The name ends only at whitespace, so "CHGJOB(X)" is taken whole and fails the name check.
      while (end < m_commandString.length() && !Character.isWhitespace(m_commandString.charAt(end)))
         end++;
      String name = m_commandString.substring(0, end);
      if (name.length() == 0)
         throw new ClParseException(mri.getString("badMinLength"));
      // At most ten characters: "ABCDEFGHIJK" fails, as does "1CHGJOB" for its first character.
      if (!NAME.matcher(name).matches())
         throw new ClParseException(MessageFormat.format(mri.getString("badAS400Name"), name));
      m_name = name.toUpperCase();
      return end;
   }

   // Returns the parameters as {keyword, value} pairs, the keyword null for a positional value.
   // A value keeps its nested parentheses and quoted strings as typed.
   private List<String[]> parse() throws ClParseException
   {
      List<String[]> params = new ArrayList<String[]>();
      String text = m_commandString;
      int idx = parseName();
      while (true)
      {
         while (idx < text.length() && Character.isWhitespace(text.charAt(idx)))
            idx++;
         if (idx == text.length())
            return params;
         // A parameter ends at whitespace, or at the parenthesis that closes its value.
         int start = idx, open = -1, depth = 0;
         // Runs at least once, as idx is on a non-blank. It goes on while inside parentheses, or
         // until whitespace or a closing ")" ends the token, so "JOB(*)RUNPTY(20)" gives two
         // parameters.
         do
         {
            char c = text.charAt(idx++);
            if (c == '\'')
            {
               // Skips to just past the closing quote; a doubled quote opens a new string, so 'a
               // ''b''' stays whole.
               idx = text.indexOf('\'', idx) + 1;
               // indexOf gave -1, so idx is 0: the quote is never closed, as in "CRTLIB
               // TEXT('abc)".
               if (idx == 0)
                  throw new ClParseException("A quoted string is not closed: " + text);
            }
            else if (c == '(' && depth++ == 0 && open < 0)
               open = idx - 1;
            else if (c == ')' && --depth < 0)
               throw new ClParseException("The parentheses do not match: " + text);
         }
         while (idx < text.length() && (depth > 0 || (text.charAt(idx - 1) != ')' && !Character.isWhitespace(text.charAt(idx)))));
         // The text ended inside parentheses, as in "CHGJOB JOB(*".
         if (depth > 0)
            throw new ClParseException("The parentheses do not match: " + text);
         // No parenthesis: the whole token, such as *PROD, is positional. Otherwise the outer
         // parentheses are stripped, and a token starting with "(" such as "(MYLIB)" is positional
         // too.
         if (open < 0)
            params.add(new String[] { null, text.substring(start, idx) });
         else
            params.add(new String[] { (open == start) ? null : text.substring(start, open), text.substring(open + 1, idx - 1) });
      }
   }

   // Returns the index of the Parm with the keyword, or -1.
   private static int indexOf(NodeList parms, String kwd)
   {
      for (int idx = 0; idx < parms.getLength(); idx++)
      {
         // Keywords match in any case, so text(...) finds TEXT.
         if (((Element)parms.item(idx)).getAttribute("Kwd").equalsIgnoreCase(kwd))
            return idx;
      }
      return -1;
   }

   // Reads the command's definition from the system and returns its Cmd element.
   private Element readDefinition() throws ClCommandException
   {
      try
      {
         String xml = new Command(m_system, "/QSYS.LIB/" + m_name + ".CMD").getXML();
         return (Element)DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getElementsByTagName("Cmd").item(0);
      }
      catch (ObjectDoesNotExistException e)
      {
         // Type 4; any other failure, the XML parse included, is type 2 below.
         throw new ClCommandException(m_name + " does not exist on the system.", 4, e);
      }
      catch (Exception e)
      {
         throw new ClCommandException("The definition of " + m_name + " cannot be read.", 2, e);
      }
   }

   // "Change Job (CHGJOB)".
   private String title(Element cmd)
   {
      return cmd.getAttribute("Prompt") + " (" + m_name + ")";
   }
}

package com.ibm.as400.ui.util;

import java.awt.GridLayout;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The parameters of a command: one row a parameter, a label and a text field named by the
 * parameter's keyword.
 */
public class ClPanel extends JPanel
{
   /**
    * The format in which DATE values are typed. Set as a DATE row is built, when null.
    */
   static DateFormat m_dateFormat;

   // Six-digit patterns in which DATE values are written, indexed by CommandPrompter's
   // DATE_DAY_MONTH_YEAR, DATE_MONTH_DAY_YEAR and DATE_YEAR_MONTH_DAY.
   private static final String[] DATE_PATTERNS = { null, "ddMMyy", null, "MMddyy", "yyMMdd" };

   // One field a parameter, in definition order.
   private List<JTextField> m_fields = new ArrayList<JTextField>();
   // The fields of DATE parameters.
   private List<JTextField> m_dateFields = new ArrayList<JTextField>();

   /**
    * Constructs a ClPanel object.
    * @param parms The Parm elements of the command's definition.
    * @param values The value of each parameter, or null.
    */
   ClPanel(NodeList parms, String[] values)
   {
      // Two columns, any number of rows: each label must be added just before its field.
      super(new GridLayout(0, 2, 8, 4));
      setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
      for (int idx = 0; idx < parms.getLength(); idx++)
      {
         Element parm = (Element)parms.item(idx);
         String kwd = parm.getAttribute("Kwd");
         // values needs at least one entry a Parm.
         JTextField field = new JTextField(values[idx] == null ? "" : values[idx], 20);
         // The name is the keyword getParameters writes out.
         field.setName(kwd);
         if (parm.getAttribute("Type").equals("DATE"))
         {
            // Static and set once, from the default locale at the first DATE row; later panels and
            // locale changes keep it.
            if (m_dateFormat == null)
               m_dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
            field.setToolTipText(((SimpleDateFormat)m_dateFormat).toPattern());
            m_dateFields.add(field);
         }
         add(new JLabel(parm.getAttribute("Prompt") + " (" + kwd + "):"));
         add(field);
         m_fields.add(field);
      }
   }

   /**
    * Returns the format of DATE values.
    * @return CommandPrompter.DATE_NONE when there is no DATE parameter; otherwise the order of
    * m_dateFormat's pattern.
    */
   int getDateFormat()
   {
      if (m_dateFields.isEmpty())
         return CommandPrompter.DATE_NONE;
      // US "M/d/yy" starts with 'M', giving month-day-year; any letter but y or d counts as month
      // first.
      char first = ((SimpleDateFormat)m_dateFormat).toPattern().charAt(0);
      return (first == 'y') ? CommandPrompter.DATE_YEAR_MONTH_DAY
           : (first == 'd') ? CommandPrompter.DATE_DAY_MONTH_YEAR : CommandPrompter.DATE_MONTH_DAY_YEAR;
   }

   /**
    * Returns " KWD(value)" for each field that is not blank, in definition order. A DATE value
    * that parses with m_dateFormat is written as six digits in that format's order.
    * @return The parameters.
    */
   String getParameters()
   {
      StringBuffer parameters = new StringBuffer();
      for (JTextField field : m_fields)
      {
         String value = field.getText().trim();
         if (value.length() == 0)
            continue;
         if (m_dateFields.contains(field))
         {
            ParsePosition position = new ParsePosition(0);
            Date date = m_dateFormat.parse(value, position);
            // Only text that parses to its end is rewritten: US "12/25/26" gives "122526";
            // anything else is written as typed.
            if (date != null && position.getIndex() == value.length())
               value = new SimpleDateFormat(DATE_PATTERNS[getDateFormat()]).format(date);
         }
         parameters.append(' ').append(field.getName()).append('(').append(value).append(')');
      }
      return parameters.toString();
   }
}

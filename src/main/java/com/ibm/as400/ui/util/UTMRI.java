/*
 * Holds English message text for field validation errors, message viewer buttons and the copy and
 * detail actions as a ListResourceBundle read through getContents. Values containing {0} are
 * java.text.MessageFormat patterns, where a doubled single quote prints one quote: formatting
 * "''{0}'' is not a valid name." with ABC gives 'ABC' is not a valid name.
 */
package com.ibm.as400.ui.util;

import java.util.ListResourceBundle;

public class UTMRI extends ListResourceBundle {
    /**
     * Public key name that is not one of the rows in contents, so this table itself holds no text
     * for it.
     */
    public static final String RESOURCE_KEY_NOT_FOUND = "resourceKeyNotFound";

    /**
     * Hands back the static table directly, with no copy, so every instance shares the same rows.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    
    /**
     * Rows are grouped by key prefix: bad and illegal keys hold validation text,
     * detailButtonError_, copyButtonError_ and messagesBeanError_ hold viewer action results, and
     * MessageViewer_ holds the job log button label and flyover.
     */
    static final Object[][] contents = {
 		{ "badAS400Sname", "''{0}'' is not a valid short name (SNAME)." },
 		{ "badAS400SnameIBM", "''{0}'' is not a valid short name (SNAME) for IBM commands (> 10 characters)." },
 		{ "badAS400Name", "''{0}'' is not a valid name.  The first character must be a letter (A - Z), $, #, or @.  Other characters must be a letter (A - Z), a number (0 - 9), $, #, @, a period (.), or underscore (_)" },
 		{ "badAS400NameIBM", "''{0}'' is not a valid name (NAME) for IBM commands (> 10 characters)." },
 		{ "badAS400Cname", "''{0}'' is not a valid short name (CNAME)." },
 		{ "badAS400CnameIBM", "''{0}'' is not a valid short name (CNAME) for IBM commands (> 10 characters)." },
 		{ "badAS400SQLName", "''{0}'' is not a valid name for SQL." },
 		{ "badAS400SQLNameColumn", "''{0}'' is not a valid name for SQL Columns." },
 		{ "badAS400Char", "''{0}'' is not a valid Char." },
 		{ "badAS400MessageId", "''{0}'' is not valid.  The message identifier must be 7 characters long. The first 3 characters must consist of an alphabetic character followed by two alphanumeric (alphabetic or numeric) characters.  The last 4 characters can be any combination of numbers  (0 - 9) or characters (A - F)." },
 		{ "badMaxLength", "Must be {0} characters or less." },
 		{ "badMinLength", "Must be at least 1 character." },
 		{ "illegalWildCardMode", "Not a valid Wild Card mode." },
 		{ "illegalMaxLength", "Length must be at least 1 and no more than 256." },
 		
 		{ "detailButtonError_Title", "Error" },
 		{ "detailButtonError_SelectMessageFirst", "Select a message, first." },
 		{ "detailButtonError_DataBeanNotAvailable", "No data bean available for messages and message details." },
 		
 		{ "copyButtonError_Memory", "Copy limits exceeded. Select fewer messages and try again." },
 		{ "copyButtonError_Success", "Copy successful." },
 		{ "copyButtonError_NumberCopied", "{0} message(s) copied to clipboard." },
 		{ "copyButtonError_Failure", "Copy failed." },
 		
 		{ "messagesBeanError_NotAvailable", "Not available." },
 		{ "messagesBeanError_messageFileSetFormatFailed", "Message file format could not be set." },
 		{ "messagesBeanError_messageNotFound", "Additional help could not be found for ID ''{0}''." },
 		
                 { "MessageViewer_JobLogButton", "Job Log" },
                 { "MessageViewer_JobLogFlyover", "Displays the job log for this job." },
 	};
}

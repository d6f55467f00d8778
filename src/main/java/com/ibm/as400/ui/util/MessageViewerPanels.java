/*
 * Supplies English text, icon paths and bounds strings for a message viewer dialog and a message
 * details dialog as a ListResourceBundle, so that resource lookups resolve each key through
 * getContents to its paired value. Keys start with a dialog ID, optionally followed by a period
 * and a control ID, and a further .Flyover suffix holds the flyover text for that same control.
 */
package com.ibm.as400.ui.util;

import java.util.ListResourceBundle;

public class MessageViewerPanels extends ListResourceBundle
{
    /**
     * Returns the shared static array itself rather than a copy, so a caller that writes into it
     * alters the table held by this class.
     */
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Package-private and static, so classes in this package can read the table directly; each row
     * is a two-element key and value pair.
     */
    static final Object[][] contents = {

{ "", "*" },
{ "@FileEditorBounds", "0,75,250,400" },
{ "IDD_CM_MESSAGE_DETAILS", "Detailed Message Information" },
{ "IDD_CM_MESSAGE_DETAILS.EditorBounds", "0,75,799,641" },
{ "IDD_CM_MESSAGE_DETAILS.Icon", "com/ibm/as400/ui/util/16message.gif" },
{ "IDD_CM_MESSAGE_DETAILS.IDC_CM_DETAILS_MESSAGE", "" },
{ "IDD_CM_MESSAGE_DETAILS.IDC_CM_DETAILS_MESSAGE_HELP", "" },
{ "IDD_CM_MESSAGE_DETAILS.IDC_CM_DETAILS_MESSAGE_ID", "Not available" },
{ "IDD_CM_MESSAGE_DETAILS.IDC_CM_STATIC_DETAILS_MESSAGE", "Message:" },
{ "IDD_CM_MESSAGE_DETAILS.IDC_CM_STATIC_DETAILS_MESSAGE_HELP", "Message help:" },
{ "IDD_CM_MESSAGE_DETAILS.IDC_CM_STATIC_DETAILS_MESSAGE_ID", "Message ID:" },
{ "IDD_CM_MESSAGE_DETAILS.IDOK", "OK" },
{ "IDD_CM_MESSAGE_VIEWER", "Display Messages" },
{ "IDD_CM_MESSAGE_VIEWER.EditorBounds", "217,135,1063,423" },
{ "IDD_CM_MESSAGE_VIEWER.Icon", "com/ibm/as400/ui/util/16message.gif" },
{ "IDD_CM_MESSAGE_VIEWER.IDC_CANCEL", "No" },
{ "IDD_CM_MESSAGE_VIEWER.IDC_CM_MSG_ACTION", "Action" },
{ "IDD_CM_MESSAGE_VIEWER.IDC_CM_MSG_ACTION.Flyover", "Process the action" },
{ "IDD_CM_MESSAGE_VIEWER.IDC_CM_MSG_COPY", "Copy" },
{ "IDD_CM_MESSAGE_VIEWER.IDC_CM_MSG_COPY.Flyover", "Copy selected messages to the clipboard" },
{ "IDD_CM_MESSAGE_VIEWER.IDC_CM_MSG_DETAILS", "Details" },
{ "IDD_CM_MESSAGE_VIEWER.IDC_CM_MSG_DETAILS.Flyover", "Display details about a selected message." },
{ "IDD_CM_MESSAGE_VIEWER.IDC_CM_SINGLE_MESSAGE_DISPLAY", "" },
{ "IDD_CM_MESSAGE_VIEWER.IDC_CM_STATIC_MESSAGE_INSTRUCTIONS", "Do not translate - special instructions may go here." },
{ "IDD_CM_MESSAGE_VIEWER.IDC_OK_DUAL", "Yes" },
{ "IDD_CM_MESSAGE_VIEWER.IDC_OK_SINGLE", "OK" },
{ "IDHELP", "Help" },


};
}

/*
 * Stand-in for XtremePush's inbox message model (ie.imobile.extremepush.api.model); see
 * ie.imobile.extremepush.PushConnector.
 */
package ie.imobile.extremepush.api.model;

import java.util.Map;

public class Message {
    public String id;
    public String title;
    public String text;
    public String icon;
    public Map<String, String> data;
}

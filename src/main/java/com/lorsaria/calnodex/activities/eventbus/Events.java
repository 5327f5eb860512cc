/*
 * Defines the kinds of UI events the app passes over the default EventBus and a wrapper that
 * carries one of them. Each EventType holds a fixed message string that toString returns.
 * Subscribers compare those strings to pick the events they handle, so a constant's message
 * decides which handlers react to it.
 */
package com.lorsaria.calnodex.activities.eventbus;

public class Events {
    public enum EventType {
        SHOW("show"),
        HIDE("hide"),
        UPDATE_PEOPLE_LIST("update_people"),
        UPDATE_ALARM_LIST("update_alarm_list"),
        UPDATE_APP_LIST("update_app"),
        UPDATE_CONTAINER_VIEW("update_container_view"),
        SHOW_COMPASS_VIEW("show_compass_view"),
        SHOW_SURFACE_VIEW("show_surface_view"),
        UPDATE_EDGE("update_edge"),
        UPDATE_BACKGROUND_MIAN("update_backfround_main"),
        UPDATE_BROWSER_EDGE("update_browser_edge"),
        UPDATE_SOCIAL_LIST("update_social_edge"),
        UPDATE_WORLDCLOCK("update_worldclock"),
        UPDATE_Application_BG("UPDATE_Application_BG"),
        UPDATE_Contact_BG("UPDATE_Contact_BG"),
        UPDATE_Calculator_BG("UPDATE_Calculator_BG"),
        UPDATE_World_Clock_BG("UPDATE_World_Clock_BG"),
        UPDATE_Quick_setting_BG("UPDATE_Quick_setting_BG"),
        UPDATE_Browser_with_url_BG("UPDATE_Browser_with_url_BG"),
        UPDATE_Alarm_BG("UPDATE_Alarm_BG"),
        UPDATE_Social_Apps_BG("UPDATE_Social_Apps_BG"),
        UPDATE_Calender_BG("UPDATE_Calender_BG"),
        UPDATE_Notes_BG("UPDATE_Notes_BG"),
        UPDATE_File_BG("UPDATE_File_BG"),
        UPDATE_NOTES_LIST("update_notes_list"),
        UPDATE_NOTIFICATION_LIST("update_notification_list"),
        UPDATE_FILE_LIST("update_file_list"),
        UPDATE_Calender_LIST("update_calender_list"),
        SET_ALARM("set_alarm");

        private String message;

        /**
         * The message is set once per constant here, and toString below returns it instead of the
         * constant name, so UPDATE_PEOPLE_LIST prints as "update_people".
         */
        EventType(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return message;
        }
    }

    /**
     * Carries one EventType over the default EventBus. getType() and getMessage() both return the
     * enum constant itself, not its message string.
     */
    public static class WrapperViewEvents {
        /**
         * Only the constructor assigns this field, so a posted event always reports the type it
         * was created with.
         */
        private EventType event;

        public WrapperViewEvents(EventType event) {
            super();
            this.event = event;
        }

        public EventType getType() {
            return this.event;
        }

        public EventType getMessage() {
            return this.event;
        }

    }
}

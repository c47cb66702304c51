/*
 * Holds a tree of plain string settings grouped into eight nested value objects: picture URLs,
 * colour values and label texts, each reached through a getter and setter pair. Nothing here
 * parses, checks or defaults a value. Every field starts as null and stays null until its setter
 * runs, so readers must handle null at both levels: a group that was never set, and a string
 * inside a group. The outer class and every nested class implement Serializable, so a whole
 * populated tree can be written with standard Java serialization as one object graph.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * Every outer field refers to a nested group object rather than holding strings directly, so
 * reading a leaf takes two getters, for example getPlayer().getPlayer_pic_url(). That chain throws
 * NullPointerException if the group was never set. Java serialization derives each class's version
 * id from its declared members here, so adding, removing or renaming a field makes bytes written
 * before the change fail to read back.
 */
public class VoiceInfo implements Serializable{

    /**
     * Each of these eight groups is independent; setting one never fills or clears another, and
     * none of them has a default instance.
     */
    private PlayerBean player;
    private MyMessageBean myMessage;
    private BackgroundColorBean backgroundColor;
    private DescriptionBean description;
    private UpbtnBean upbtn;
    private MessBean mess;
    private BtnDescriptionBean btnDescription;
    /**
     * All nested types must stay Serializable, because serializing this object writes every
     * non-null field, and a field whose type is not Serializable would make that write fail.
     */
    private CancelbtnBean cancelbtn;


    /**
     * Returns the stored reference itself, so edits made through the returned group object are
     * seen by this instance too; the same holds for every getter below.
     */
    public PlayerBean getPlayer() {
        return player;
    }

    /**
     * Assigns without a null check or copy: passing null clears the group, and the caller's object
     * is then shared with this instance. Every setter here behaves the same way.
     */
    public void setPlayer(PlayerBean player) {
        this.player = player;
    }

    public MyMessageBean getMyMessage() {
        return myMessage;
    }

    public void setMyMessage(MyMessageBean myMessage) {
        this.myMessage = myMessage;
    }

    public BackgroundColorBean getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(BackgroundColorBean backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public DescriptionBean getDescription() {
        return description;
    }

    public void setDescription(DescriptionBean description) {
        this.description = description;
    }

    public UpbtnBean getUpbtn() {
        return upbtn;
    }

    public void setUpbtn(UpbtnBean upbtn) {
        this.upbtn = upbtn;
    }

    public MessBean getMess() {
        return mess;
    }

    public void setMess(MessBean mess) {
        this.mess = mess;
    }

    public BtnDescriptionBean getBtnDescription() {
        return btnDescription;
    }

    public void setBtnDescription(BtnDescriptionBean btnDescription) {
        this.btnDescription = btnDescription;
    }

    public CancelbtnBean getCancelbtn() {
        return cancelbtn;
    }

    public void setCancelbtn(CancelbtnBean cancelbtn) {
        this.cancelbtn = cancelbtn;
    }

    /**
     * Four strings: three picture URLs (player_pic_url, player_stop_pic_url, player_play_pic_url)
     * and one colour, player_seconds_color. Nothing links the stop and play picture fields, so
     * either may be set while the other stays null.
     */
    public static class PlayerBean implements Serializable {
        private String player_pic_url;
        private String player_seconds_color;
        private String player_stop_pic_url;
        private String player_play_pic_url;

        public String getPlayer_play_pic_url() {
            return player_play_pic_url;
        }

        public void setPlayer_play_pic_url(String player_play_pic_url) {
            this.player_play_pic_url = player_play_pic_url;
        }

        public String getPlayer_pic_url() {
            return player_pic_url;
        }

        public void setPlayer_pic_url(String player_pic_url) {
            this.player_pic_url = player_pic_url;
        }

        public String getPlayer_seconds_color() {
            return player_seconds_color;
        }

        public void setPlayer_seconds_color(String player_seconds_color) {
            this.player_seconds_color = player_seconds_color;
        }

        public String getPlayer_stop_pic_url() {
            return player_stop_pic_url;
        }

        public void setPlayer_stop_pic_url(String player_stop_pic_url) {
            this.player_stop_pic_url = player_stop_pic_url;
        }
    }

    /**
     * Six strings sharing the my_message_description prefix: two hold text (my_message_description
     * and my_message_description_prev), three hold picture URLs (plain, next and prev) and one
     * holds a colour. Text and picture fields are set separately, so a text may have no picture or
     * the reverse.
     */
    public static class MyMessageBean implements Serializable {
        private String my_message_description_next_pic_url;
        private String my_message_description;
        private String my_message_description_prev_pic_url;
        private String my_message_description_prev;
        private String my_message_description_pic_url;
        private String my_message_description_color;

        public String getMy_message_description_next_pic_url() {
            return my_message_description_next_pic_url;
        }

        public void setMy_message_description_next_pic_url(String my_message_description_next_pic_url) {
            this.my_message_description_next_pic_url = my_message_description_next_pic_url;
        }

        public String getMy_message_description() {
            return my_message_description;
        }

        public void setMy_message_description(String my_message_description) {
            this.my_message_description = my_message_description;
        }

        public String getMy_message_description_prev_pic_url() {
            return my_message_description_prev_pic_url;
        }

        public void setMy_message_description_prev_pic_url(String my_message_description_prev_pic_url) {
            this.my_message_description_prev_pic_url = my_message_description_prev_pic_url;
        }

        public String getMy_message_description_prev() {
            return my_message_description_prev;
        }

        public void setMy_message_description_prev(String my_message_description_prev) {
            this.my_message_description_prev = my_message_description_prev;
        }

        public String getMy_message_description_pic_url() {
            return my_message_description_pic_url;
        }

        public void setMy_message_description_pic_url(String my_message_description_pic_url) {
            this.my_message_description_pic_url = my_message_description_pic_url;
        }

        public String getMy_message_description_color() {
            return my_message_description_color;
        }

        public void setMy_message_description_color(String my_message_description_color) {
            this.my_message_description_color = my_message_description_color;
        }
    }

    /**
     * Wraps a single colour string. This gives two different empty states: getBackgroundColor()
     * returning null, or a group whose background_color is null, and a reader has to check both.
     */
    public static class BackgroundColorBean implements Serializable {
        private String background_color;

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }
    }

    /**
     * Text, text colour and background colour for one description. The inner field shares its name
     * with the outer property, so the text is read as getDescription().getDescription().
     */
    public static class DescriptionBean implements Serializable {
        private String description_color;
        private String description_background_color;
        private String description;

        public String getDescription_color() {
            return description_color;
        }

        public void setDescription_color(String description_color) {
            this.description_color = description_color;
        }

        public String getDescription_background_color() {
            return description_background_color;
        }

        public void setDescription_background_color(String description_background_color) {
            this.description_background_color = description_background_color;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Three strings for upbtn: its text, the text colour and the background colour. The layout
     * matches CancelbtnBean, but the two are unrelated types, so a value of one cannot be passed
     * where the other is expected.
     */
    public static class UpbtnBean implements Serializable {
        private String upbtn_description;
        private String upbtn_description_background_color;
        private String upbtn_description_color;

        public String getUpbtn_description() {
            return upbtn_description;
        }

        public void setUpbtn_description(String upbtn_description) {
            this.upbtn_description = upbtn_description;
        }

        public String getUpbtn_description_background_color() {
            return upbtn_description_background_color;
        }

        public void setUpbtn_description_background_color(String upbtn_description_background_color) {
            this.upbtn_description_background_color = upbtn_description_background_color;
        }

        public String getUpbtn_description_color() {
            return upbtn_description_color;
        }

        public void setUpbtn_description_color(String upbtn_description_color) {
            this.upbtn_description_color = upbtn_description_color;
        }
    }

    /**
     * Nine strings: five colours (mess_area_color, mess_auditing_time_color, mess_seconds_color,
     * mess_nickname_color, mess_auditing_stat_color) and four picture URLs (mess_pic_url,
     * mess_play_pic_url, mess_auditing_pic_url, mess_stop_pic_url). Colours are stored as raw text
     * with no format check, so any parsing and its failures happen wherever they are read.
     */
    public static class MessBean implements Serializable {
        private String mess_area_color;
        private String mess_auditing_time_color;
        private String mess_seconds_color;
        private String mess_pic_url;
        private String mess_play_pic_url;
        private String mess_nickname_color;
        private String mess_auditing_pic_url;
        private String mess_stop_pic_url;
        private String mess_auditing_stat_color;

        public String getMess_area_color() {
            return mess_area_color;
        }

        public void setMess_area_color(String mess_area_color) {
            this.mess_area_color = mess_area_color;
        }

        public String getMess_auditing_time_color() {
            return mess_auditing_time_color;
        }

        public void setMess_auditing_time_color(String mess_auditing_time_color) {
            this.mess_auditing_time_color = mess_auditing_time_color;
        }

        public String getMess_seconds_color() {
            return mess_seconds_color;
        }

        public void setMess_seconds_color(String mess_seconds_color) {
            this.mess_seconds_color = mess_seconds_color;
        }

        public String getMess_pic_url() {
            return mess_pic_url;
        }

        public void setMess_pic_url(String mess_pic_url) {
            this.mess_pic_url = mess_pic_url;
        }

        public String getMess_play_pic_url() {
            return mess_play_pic_url;
        }

        public void setMess_play_pic_url(String mess_play_pic_url) {
            this.mess_play_pic_url = mess_play_pic_url;
        }

        public String getMess_nickname_color() {
            return mess_nickname_color;
        }

        public void setMess_nickname_color(String mess_nickname_color) {
            this.mess_nickname_color = mess_nickname_color;
        }

        public String getMess_auditing_pic_url() {
            return mess_auditing_pic_url;
        }

        public void setMess_auditing_pic_url(String mess_auditing_pic_url) {
            this.mess_auditing_pic_url = mess_auditing_pic_url;
        }

        public String getMess_stop_pic_url() {
            return mess_stop_pic_url;
        }

        public void setMess_stop_pic_url(String mess_stop_pic_url) {
            this.mess_stop_pic_url = mess_stop_pic_url;
        }

        public String getMess_auditing_stat_color() {
            return mess_auditing_stat_color;
        }

        public void setMess_auditing_stat_color(String mess_auditing_stat_color) {
            this.mess_auditing_stat_color = mess_auditing_stat_color;
        }
    }

    /**
     * Five strings for btn_description: text, text colour, picture URL and two background colours.
     * btn_description_background_color and btn_description_press_background_color are kept apart
     * so a reader can use a different colour while the button is pressed.
     */
    public static class BtnDescriptionBean implements Serializable {
        private String btn_description_color;
        private String btn_description;
        private String btn_description_press_background_color;
        private String btn_description_background_color;
        private String btn_description_pic_url;

        public String getBtn_description_color() {
            return btn_description_color;
        }

        public void setBtn_description_color(String btn_description_color) {
            this.btn_description_color = btn_description_color;
        }

        public String getBtn_description() {
            return btn_description;
        }

        public void setBtn_description(String btn_description) {
            this.btn_description = btn_description;
        }

        public String getBtn_description_press_background_color() {
            return btn_description_press_background_color;
        }

        public void setBtn_description_press_background_color(String btn_description_press_background_color) {
            this.btn_description_press_background_color = btn_description_press_background_color;
        }

        public String getBtn_description_background_color() {
            return btn_description_background_color;
        }

        public void setBtn_description_background_color(String btn_description_background_color) {
            this.btn_description_background_color = btn_description_background_color;
        }

        public String getBtn_description_pic_url() {
            return btn_description_pic_url;
        }

        public void setBtn_description_pic_url(String btn_description_pic_url) {
            this.btn_description_pic_url = btn_description_pic_url;
        }
    }

    /**
     * Text, text colour and background colour for cancelbtn, laid out like UpbtnBean; each value
     * is null until set.
     */
    public static class CancelbtnBean implements Serializable {
        private String cancelbtn_description_color;
        private String cancelbtn_description_background_color;
        private String cancelbtn_description;

        public String getCancelbtn_description_color() {
            return cancelbtn_description_color;
        }

        public void setCancelbtn_description_color(String cancelbtn_description_color) {
            this.cancelbtn_description_color = cancelbtn_description_color;
        }

        public String getCancelbtn_description_background_color() {
            return cancelbtn_description_background_color;
        }

        public void setCancelbtn_description_background_color(String cancelbtn_description_background_color) {
            this.cancelbtn_description_background_color = cancelbtn_description_background_color;
        }

        public String getCancelbtn_description() {
            return cancelbtn_description;
        }

        public void setCancelbtn_description(String cancelbtn_description) {
            this.cancelbtn_description = cancelbtn_description;
        }
    }
}

/*
 * Drives the user centre screens under Robolectric against a stub server and checks the result on
 * both sides: in the app (toasts, the login flag, SpUtil values, list contents) and in the
 * server's store (users, passwords, letters, favourites). Tests seed the store where they need
 * data, open a screen through the host, type into fields and click views by id, then wait with
 * runUntil until a condition holds. setUp gives every test a new server and host, and tearDown
 * stops that server. The login helper is the shared way into a logged-in state, so later steps run
 * as that user.
 */
package news.cnr.cn.mvp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import host.AppHost;
import news.cnr.cn.App;
import news.cnr.cn.R;
import news.cnr.cn.TestServer;
import news.cnr.cn.utils.Md5Utils;
import news.cnr.cn.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.yongchun.library.view.ImageSelectorActivity;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The user centre's jobs against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * An 11-digit number starting with 13, which Validation.isMobile accepts as ValidationTest
     * shows; login, registration, reset and the store lookups all use it.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;
    private AppHost host;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.stub();
        host = new AppHost();
        app = host.app;
        // The key is issued by the new store and set on App before any screen opens, so requests
        // made by the screens carry a key this server gave out.
        App.getInstance().setApiKey(server.store.issueKey("test-device"));
    }

    @After
    public void tearDown() {
        // Runs after every test, a failed one included, so no server outlives its test.
        server.stop();
    }

    /**
     * Only sets the text on the top activity's field and runs nothing; the text is read when a
     * later click's handler runs.
     */
    private void type(int id, String text) {
        ((EditText) host.top().findViewById(id)).setText(text);
    }

    private void click(int id) {
        host.top().findViewById(id).performClick();
        // Running the host after the click lets posted work run. Checks that toast at once, such
        // as the empty-field ones, can be asserted straight after; replies from the server still
        // need awaitToast or runUntil.
        host.run(200);
    }

    private void awaitToast(String text) {
        // Compares only the latest toast, so a matching toast that a later one has replaced does
        // not count; text.equals also copes with there being no toast yet.
        host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private <T extends Activity> T open(Class<T> screen) {
        host.launch(screen);
        host.run(200);
        return host.top(screen);
    }

    /** Logs in on the login screen; the user is made on the server first. */
    private void login(String password) {
        // Seeding only when the user is absent lets login run twice in one test, and after a reset
        // keeps the changed password. For example, in the reset test the user already exists with
        // the reset password, so login("new&22") only types it.
        if (server.store.userByPhone(PHONE) == null) {
            // The store holds the MD5 of the password, the same encoding the registration test
            // uses with checkPassword.
            server.store.addUser(PHONE, Md5Utils.MD5Encode(password), "听众");
        }
        LoginActivity login = open(LoginActivity.class);
        type(R.id.et_login_username, PHONE);
        type(R.id.et_login_psw, password);
        click(R.id.btn_login_login);
        // Waits for the login screen to finish, not for the login flag, so the next screen opens
        // over whatever the login left on top.
        host.runUntil(login::isFinishing);
    }

    @Test
    public void phoneLoginChecksFieldsAndPassword() {
        server.store.addUser(PHONE, Md5Utils.MD5Encode("secret1"), "听众");
        open(LoginActivity.class);
        type(R.id.et_login_username, "12345");
        click(R.id.btn_login_login);
        // Read straight after the click: "12345" fails the phone check before any request is made.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_login_username, PHONE);
        click(R.id.btn_login_login);
        // A valid phone with an empty password gives the second field toast, again without
        // waiting.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_login_psw, "wrong1");
        click(R.id.btn_login_login);
        // Awaited, because this toast only follows the server's reply to the wrong password; the
        // user stays logged out.
        awaitToast("N00401:用户名或密码错误");
        assertFalse(App.getInstance().isIslogin(app));
        type(R.id.et_login_psw, "secret1");
        click(R.id.btn_login_login);
        host.runUntil(() -> App.getInstance().isIslogin(app));
        // The nickname and phone come from the user seeded on the server, not from the typed
        // fields.
        assertEquals("听众", App.getInstance().getUserEntity(app).getNick_name());
        assertEquals(PHONE, App.getInstance().getUserEntity(app).getPhone());
    }

    @Test
    public void registerWithSmsCodeThenLoggedIn() {
        open(RegisterUserActivity.class);
        type(R.id.et_righst_username, PHONE);
        click(R.id.tv_register_yzm);
        awaitToast("获取成功");
        // Picks a code sure to differ from the one the store sent: "111111" if the store's code is
        // "000000", otherwise "000000".
        type(R.id.et_register_yzm, "000000".equals(server.store.smsCode(PHONE)) ? "111111" : "000000");
        click(R.id.btn_register_next);
        awaitToast("验证码错误");
        type(R.id.et_register_yzm, server.store.smsCode(PHONE));
        click(R.id.btn_register_next);
        // The second step's layout is only shown once the right code is accepted.
        host.runUntil(() -> host.top().findViewById(R.id.ll_register_two).isShown());
        type(R.id.et_login_nickname, "新听众");
        type(R.id.et_register_psw, "secret2");
        type(R.id.et_register_idcard, "110101199001011234");
        click(R.id.btn_register_regist);
        host.runUntil(() -> App.getInstance().isIslogin(app));
        assertEquals("新听众", SpUtil.get(app, "nick_name", ""));
        // The password typed on the screen reaches the store, which compares it as the MD5 of
        // "secret2".
        assertTrue(server.store.checkPassword(server.store.userByPhone(PHONE), Md5Utils.MD5Encode("secret2")));
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        server.store.addUser(PHONE, Md5Utils.MD5Encode("old111"), "听众");
        open(FindPswActivity.class);
        type(R.id.et_findpsw_username, PHONE);
        click(R.id.tv_findpsw_yzm);
        awaitToast("获取成功");
        type(R.id.et_findpsw_yzm, server.store.smsCode(PHONE));
        click(R.id.btn_register_next);
        host.runUntil(() -> host.top().findViewById(R.id.ll_register_two).isShown());
        // The new password holds an '&', and it must reach the store intact for the later login
        // with "new&22" to succeed.
        type(R.id.et_findpsw_psw, "new&22");
        click(R.id.btn_findpsw_submit);
        // Accepts either no activity on top or one that is finishing.
        host.runUntil(() -> host.top() == null || host.top().isFinishing());
        login("new&22");
        assertTrue(App.getInstance().isIslogin(app));
    }

    private void dialogInput(String title, String text) {
        // The dialog's root view is found through its edit field. The helper checks the title and
        // fills the field. Each button must then be at least one text line plus its top and bottom
        // padding tall, and must end inside the root view. For example, line height 20 with
        // padding 10 and 10 needs a height of 40 or more. Then ok is clicked.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.et_update_userinfo).getRootView();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_dialog)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_update_userinfo)).setText(text);
        // the window the screen gives the dialog shows both buttons whole
        for (int id : new int[]{R.id.canncel, R.id.ok}) {
            TextView button = (TextView) dialog.findViewById(id);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            assertTrue("both buttons whole", button.getHeight() >= button.getLineHeight() + button.getPaddingTop() + button.getPaddingBottom()
                    && at[1] + button.getHeight() <= dialog.getHeight());
        }
        dialog.findViewById(R.id.ok).performClick();
    }

    @Test
    public void profileChangesReachTheServerAndTheNextLogin() throws Exception {
        login("secret1");
        open(UpdateUserInfoActivity.class);
        click(R.id.rl_myupdate_name);
        dialogInput("修改昵称", "夜猫子");
        // The nickname is checked on the screen, the e-mail in the store, and the sex, option 0,
        // in the store too.
        host.runUntil(() -> "夜猫子".equals(((TextView) host.top().findViewById(R.id.tv_update_name)).getText().toString()));
        click(R.id.rl_myupdate_email);
        dialogInput("修改邮箱", "cat@example.com");
        host.runUntil(() -> "cat@example.com".equals(server.store.userByPhone(PHONE).email));
        click(R.id.rl_myupdate_sex);
        View sexDialog = ShadowDialog.getLatestDialog().findViewById(R.id.ll_update_user_sex).getRootView();
        sexDialog.findViewById(R.id.iv_update_user_sex0).performClick();
        sexDialog.findViewById(R.id.ok).performClick();
        host.runUntil(() -> server.store.userByPhone(PHONE).sex == 0);

        // A four-byte file that starts like a PNG signature, put in the public Pictures folder so
        // the image selector has one picture to list.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        click(R.id.iv_my_user);
        host.runUntil(() -> host.top() instanceof ImageSelectorActivity);
        // The list is reached as the first child of the first child of the content view, so a
        // change to the selector's layout breaks this lookup.
        ListView images = (ListView) ((LinearLayout) ((android.view.ViewGroup) host.top().findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        images.performItemClick(null, 0, 0);
        // Waits until the store has a head picture and it equals the one SpUtil holds under
        // "head_pic".
        host.runUntil(() -> server.store.userByPhone(PHONE).head_pic != null
                && server.store.userByPhone(PHONE).head_pic.equals(SpUtil.get(app, "head_pic", "")));

        // Closes the top screen and logs in again; the nickname and sex must still hold after that
        // second login.
        host.top().finish();
        host.run(100);
        login("secret1");
        assertEquals("夜猫子", SpUtil.get(app, "nick_name", ""));
        assertEquals(0, App.getInstance().getUserEntity(app).getSex());
    }

    @Test
    public void myCommentsListsTheUsersComments() {
        login("secret1");
        server.store.addComment("n1", server.store.userByPhone(PHONE), "第一条评论", 0);
        server.store.addComment("n2", server.store.userByPhone(PHONE), "第二条评论", 0);
        // A comment with no user stands for someone else's and must not be listed.
        server.store.addComment("n2", null, "别人的评论", 0);
        open(MyCommentActivity.class);
        LinearLayout rows = (LinearLayout) host.top().findViewById(R.id.container_new);
        host.runUntil(() -> rows.getChildCount() == 2);
        // The comment added last is shown in the first row.
        assertEquals("第二条评论", ((TextView) rows.getChildAt(0).findViewById(R.id.floor_content)).getText().toString());
    }

    /** A finger drags the list up by most of its height and lets go. */
    private void dragUp(View list) {
        // Down at x 100, ten pixels above the bottom, then moves up in 20-pixel steps to y 10,
        // timed 5 ms per pixel, then up 500 ms after the last step. For a height of 400: down at
        // 390, moves at 370 down to 10, and up at t + 2450.
        long t = android.os.SystemClock.uptimeMillis();
        int bottom = list.getHeight() - 10;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, bottom, 0));
        for (int y = bottom - 20; y >= 10; y -= 20) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + (bottom - y) * 5, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + bottom * 5 + 500, android.view.MotionEvent.ACTION_UP, 100, 10, 0));
        host.run(500);
    }

    @Test
    public void lettersPageAndOneIsDeleted() {
        login("secret1");
        int me = server.store.userByPhone(PHONE).id;
        // Eleven letters from senders 101 to 111. The first page shows 10 rows, and dragging, at
        // most five times, loads the rest until the adapter counts 12.
        for (int i = 1; i <= 11; i++) {
            server.store.addLetter(me, 100 + i, "朋友" + i, "你好" + i);
        }
        open(MyLetterActivity.class);
        RecyclerView list = (RecyclerView) host.top().findViewById(R.id.rv_collect);
        host.runUntil(() -> list.getAdapter().getItemCount() == 10);
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() == 10; i++) {
            dragUp(list);
        }
        host.runUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        host.run(100);
        // Long-clicks the first row and confirms the alert; the wait needs both 10 rows in the
        // list and 11 letters listed in the store.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> list.getAdapter().getItemCount() == 10 && server.store.letters(me).size() == 11);
        // With the first row deleted, the row for 朋友10 leads the list.
        assertEquals("朋友10", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_letter_name))
                .getText().toString());
    }

    @Test
    public void feedbackRefusesEmptyAndSends() {
        open(FeedBackActivity.class);
        click(R.id.btn_feedback);
        // An empty text is refused at once with a toast and no request.
        assertEquals("反馈意见为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_feedback, "字体能再大一点吗");
        click(R.id.btn_feedback);
        awaitToast("提交反馈成功");
        // After the success toast the screen closes and no activity is left on top.
        host.runUntil(() -> host.top() == null);
    }

    @Test
    public void accountCentreLoggedOutThenLoggedIn() {
        open(UserInfoActivity.class);
        // While logged out the tip shows a fixed prompt; after login the same view shows the
        // nickname.
        assertEquals("登陆后获取更多", ((TextView) host.top().findViewById(R.id.tv_my_tip)).getText().toString());
        login("secret1");
        open(UserInfoActivity.class);
        assertEquals("听众", ((TextView) host.top().findViewById(R.id.tv_my_tip)).getText().toString());
    }

    @Test
    public void favouritesListRemoveOneAndOpenOne() {
        login("secret1");
        for (int id : new int[]{1001, 1002}) {
            Store.Collect item = new Store.Collect();
            item.news_id = id;
            item.news_sub_type = 1;
            item.news_type = "4";
            item.title = "新闻" + id;
            server.store.collect(server.store.userByPhone(PHONE).id, item);
        }
        open(UserInfoActivity.class);
        // the avatar shows whole below the toolbar
        assertTrue(host.top().findViewById(R.id.iv_my_user).getTop() >= host.top().findViewById(R.id.view_mytoolbar).getBottom());
        click(R.id.rl_my_mycollcet);
        host.runUntil(() -> host.top() instanceof CollectActivity);
        RecyclerView list = (RecyclerView) host.top().findViewById(R.id.rv_collect);
        host.runUntil(() -> list.getAdapter().getItemCount() == 2);
        // The right toolbar button switches edit mode; in it each row's select view marks the row
        // for the delete button.
        click(R.id.btn_topmain_right);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect_select).performClick();
        click(R.id.btn_collect_delete);
        // The deletion is checked in the store first, then in the list.
        host.runUntil(() -> server.store.collects(server.store.userByPhone(PHONE).id).size() == 1);
        host.runUntil(() -> list.getAdapter().getItemCount() == 1);
        // out of edit mode, one tap on 编辑 enters it again
        assertEquals("编辑", ((TextView) host.top().findViewById(R.id.btn_topmain_right)).getText().toString());
        // After the delete the button reads 编辑 again, so one tap shows the delete button; the next
        // tap leaves edit mode so a row tap opens the news item.
        click(R.id.btn_topmain_right);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.btn_collect_delete).getVisibility());
        click(R.id.btn_topmain_right);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.runUntil(() -> host.top() instanceof news.cnr.cn.mvp.news.NewsDetailsActivity);
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        File cached = new File(app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 zero bytes in the app's cache folder; confirming the clear dialog must delete
            // the file.
            out.write(new byte[2048]);
        }
        open(UserInfoActivity.class);
        click(R.id.rl_my_clear);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        assertFalse(cached.exists());
    }

    @Test
    public void logOutClearsTheLoginState() {
        login("secret1");
        open(UpdateUserInfoActivity.class);
        click(R.id.btn_login_exit);
        // Checked right after the click's host run, with no further waiting.
        assertFalse(App.getInstance().isIslogin(app));
    }
}

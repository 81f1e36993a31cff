/*
 * Drives the app's account flows end to end in Robolectric against the stub server that AppTest
 * starts. It covers code and password login, sign-up, setting and recovering passwords, the
 * department tag, qualification photos, profile edits, log out and account deletion. The helpers
 * build on each other: openLogin opens the code login, askCode requests an SMS code, and signUp
 * goes on to the nickname and password screen. openSettings and openSecurity instead log a seeded
 * user in by posting straight to the server before the app starts. Tests check the screen reached,
 * the latest toast, UserSession and MMKV's "login" flag, and what the server itself stored, read
 * back by direct posts; captcha and SMS codes are also read from the server.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.priridex.mednews.data.entity.UserInfo;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.fragment.MainFragment;
import com.priridex.mednews.ui.fragment.login.BackPasswordFragment;
import com.priridex.mednews.ui.fragment.login.LoginFragment;
import com.priridex.mednews.ui.fragment.login.LoginVerifiFragmentNew;
import com.priridex.mednews.ui.fragment.login.PassWordFragment;
import com.priridex.mednews.ui.fragment.login.SetPasswordFragment;
import com.priridex.mednews.ui.fragment.login.SetPwdFragmentNew;
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment;
import com.priridex.mednews.ui.fragment.login.SetQualificationsWaitFragment;
import com.priridex.mednews.ui.fragment.login.SetTagFragment;
import com.priridex.mednews.ui.fragment.login.VeriPhoneFragment;
import com.priridex.mednews.ui.fragment.mine.CancellationFragment;
import com.priridex.mednews.ui.fragment.mine.SecurityFragment;
import com.priridex.mednews.ui.fragment.mine.SetFragment;
import com.tencent.mmkv.MMKV;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.media.UserSession;
import app.mine.MineFragment;
import network.BackendSettings;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Logging in, signing up, passwords, tag, qualifications, profile, log out, deleting the account. */
public class AccountTest extends AppTest {
    /**
     * The number that signUp registers; its code login leads to the nickname and password screen,
     * as a new account's does.
     */
    static final String NEW_PHONE = "13900000077";

    /** Types into a text field, or into the first text field inside a composite input, at a user's pace. */
    static void type(MainActivity activity, int id, String text) {
        // Typing waits out the same 500 ms guards as a tap does. Work that the text sets off, such
        // as a full SMS code moving on to the next screen, therefore starts no sooner than a
        // user's tap could.
        waitForGuards();
        find(view(activity, id), EditText.class).setText(text);
        // Lets the main looper run what the text change posted before the caller goes on.
        idle();
    }

    /** The first view of this type under {@code view}, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        // The walk is depth first from view itself, so the first match in layout order wins;
        // Class.cast passes a null result through when nothing matches.
        return type.cast(find(view, type::isInstance));
    }

    /** Taps {@code text} in the popup that shows it. */
    static void tapInPopup(String text) {
        // The popup is picked by whether it shows the text, and then that text is tapped inside
        // it; if a popup shows the text twice, the first in layout order is tapped.
        tap(findText(popup(v -> findText(v, text) != null), text));
    }

    /** The content of the popup shown last, of those that show and whose content passes {@code test}. */
    static View popup(Predicate<View> test) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so a popup opened over an older one that is still
        // showing is tested first.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View content = shown.get(i).getWindow().getDecorView();
            // A dialog in this list may have been dismissed since it was shown, so isShowing is
            // checked as well as the test.
            if (shown.get(i).isShowing() && test.test(content)) return content;
        }
        throw new AssertionError("no such popup shows");
    }

    /** Waits for the screen of this class; on a time-out, says which screen and toast show instead. */
    static void waitForScreen(MainActivity activity, Class<?> screen) {
        try {
            waitFor(() -> screen.isInstance(currentScreen(activity)));
        } catch (AssertionError e) {
            // Replaces the bare time-out message with the screen actually shown and the latest
            // toast, which name where the flow stopped and any refusal the app gave.
            throw new AssertionError("on " + currentScreen(activity) + ", toast " + lastToast());
        }
    }

    /**
     * Stops the turning banners of the main screen beneath: each frame of their turn moves the app's clock by 15 ms
     * (Robolectric's frame time), which would make a countdown's ticks late by a varying amount.
     */
    static void stopBanners(MainActivity activity) {
        // Here find serves only as a walk over every view: the predicate stops each
        // BannerViewPager and returns false, so nothing matches and the whole tree is visited.
        find(root(activity), v -> {
            if (v instanceof BannerViewPager) ((BannerViewPager<?>) v).stopLoop();
            return false;
        });
    }

    /** The Mine tab's page of the main screen. */
    static View mine(MainActivity activity) {
        // requireView fails while the Mine page has no view, so callers open that tab first, as
        // startOnMineTab does.
        return tabPage(activity, MineFragment.class).requireView();
    }

    /** From the main screen's Mine tab, a gated entry opens the code login. */
    static MainActivity openLogin() {
        MainActivity activity = startOnMineTab();
        tap(mine(activity).findViewById(R.id.rl_setinfo));
        waitForScreen(activity, LoginFragment.class);
        // LoginFragment asks for a captcha for this device; waiting until the server holds one
        // lets askCode type it.
        waitFor(() -> server.captchaCode(UserSession.getDeviceId()) != null);
        return activity;
    }

    /** LoginFragment: phone, the captcha shown, the agreement tick, "获取验证码"; then the code screen. */
    static void askCode(MainActivity activity, String phone) {
        type(activity, R.id.edt_loginphone, phone);
        // The captcha text is read from the server under UserSession's device id.
        type(activity, R.id.edt_code, server.captchaCode(UserSession.getDeviceId()));
        tap(activity, R.id.llcheck);
        tap(activity, R.id.tv_login_code);
        waitForScreen(activity, LoginVerifiFragmentNew.class);
    }

    /** A new phone signs up by SMS code and lands on the nickname and password screen. */
    static MainActivity signUp() {
        MainActivity activity = openLogin();
        askCode(activity, NEW_PHONE);
        // No tap follows: typing the full SMS code is enough for the code screen to move on.
        type(activity, R.id.vsc_view, server.smsCode(NEW_PHONE));
        waitForScreen(activity, SetPwdFragmentNew.class);
        return activity;
    }

    /** Nickname and password, then the tag screen. */
    static void setNicknameAndPassword(MainActivity activity) {
        type(activity, R.id.edt_nickname, "赵医生");
        // Nine characters, inside the 8 to 16 range that aTooShortPasswordIsRefused sees enforced.
        type(activity, R.id.edt_loginpwd, "secret123");
        tap(activity, R.id.btnLogin);
        waitForScreen(activity, SetTagFragment.class);
    }

    /** The first department is open; its sub-department 呼吸内科 is picked and confirmed. */
    static void pickTag(MainActivity activity) {
        // The root is taken once, before the wait, so the wait watches this tag screen while its
        // department list loads.
        View root = currentScreen(activity).requireView();
        waitFor(() -> shows(root, "呼吸内科"));
        // row climbs to the RecyclerView item, so the tap lands on the item and not only on its
        // inner text.
        tap(row(root, "呼吸内科"));
        tap(activity, R.id.btn_sure);
        waitForScreen(activity, SetQualificationsFragment.class);
    }

    /** A qualification photo from the gallery, uploaded at once; PictureSelector opens no picker within 800 ms of the last. */
    static void pickPhoto(MainActivity activity, int side, int slot, String name) throws IOException {
        // The 800 ms are counted on the wall clock, while waitFor keeps the app's looper turning.
        // Without this wait, the second pick of uploadBothQualificationPhotosAndWait would come
        // too soon for the picker.
        long pickerGuard = System.currentTimeMillis() + 800;
        waitFor(() -> System.currentTimeMillis() >= pickerGuard);
        tap(activity, side);
        // 相册 chooses the gallery in the popup that the photo slot opens.
        tapInPopup("相册");
        deliverPhoto(activity, name);
        SetQualificationsFragment screen = (SetQualificationsFragment) currentScreen(activity);
        // A slot's file id turns nonzero once the app has its upload reply, so the next step runs
        // only after the upload finished; slot 0 is the front and slot 1 the back.
        waitFor(() -> screen.getFileIds().get(slot) != 0);
    }

    /** The picker's result, as PictureSelector hands it to the listener the app gave it. */
    static void deliverPhoto(MainActivity activity, String name) throws IOException {
        // Tapping 相册 must have started the picker activity. Taking it off Robolectric's queue here
        // also keeps it from being read by a later getNextStartedActivity, such as
        // deleteTheAccount's check of the restart intent.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A few header bytes make a small file; its second byte, 'P', is what
            // editTheProfileAndSeeItOnMine reads back from the uploaded avatar.
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The result goes straight to the static listener that the app handed PictureSelector, so
        // the picker's own screens never run.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Lets the main looper run the work that the result posted.
        idle();
    }

    /** A password as the app's screens send it: AES/ECB/PKCS5 under the shared key, Base64. */
    static String encrypt(String password) {
        try {
            // The key is the password key's UTF-8 bytes, cut or zero-padded to 16, which gives
            // AES-128: a 20-byte key keeps its first 16 bytes, and a 10-byte key gains six zero
            // bytes.
            byte[] key = Arrays.copyOf(BackendSettings.INSTANCE.getPasswordKey().getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            // With PKCS5 padding, an 8-byte password such as test1234 fills one 16-byte block, so
            // its Base64 text is 24 characters long.
            return Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a bad key fails the test at once, so callers need not declare
            // the checked exception.
            throw new AssertionError(e);
        }
    }

    /** LoginFragment's "密码登录", then phone, password, the agreement tick and "登录". */
    static void logInWithPassword(MainActivity activity, String phone, String password) {
        tap(findText(currentScreen(activity).requireView(), "密码登录"));
        waitForScreen(activity, PassWordFragment.class);
        type(activity, R.id.edt_loginphone, phone);
        type(activity, R.id.edt_loginpwd, password);
        tap(activity, R.id.llcheck);
        // No wait follows; each caller waits for the screen or toast that its login should lead
        // to.
        tap(activity, R.id.btnLogin);
    }

    /**
     * A seeded user, logged in with the password as LoginResultHandler keeps the session, opens 设置 on the Mine tab:
     * the profile screen.
     */
    static MainActivity openSettings(String phone) throws IOException {
        // The seeded accounts used here share the password test1234. Because the session exists
        // before the app starts, rl_setinfo then opens SetFragment and not the login.
        keepSession(post("login/do_login", "user_login", phone, "user_pass", encrypt("test1234")));
        MainActivity activity = startOnMineTab();
        tap(mine(activity).findViewById(R.id.rl_setinfo));
        waitForScreen(activity, SetFragment.class);
        return activity;
    }

    /** 设置, 账号与安全: the account security screen. */
    static MainActivity openSecurity(String phone) throws IOException {
        MainActivity activity = openSettings(phone);
        // tvCancellation opens the account security screen; the deletion screen sits one step
        // further, behind rl_zx.
        tap(activity, R.id.tvCancellation);
        waitForScreen(activity, SecurityFragment.class);
        return activity;
    }

    @Test
    public void signUpWithPhoneAndSmsCode() {
        MainActivity activity = signUp();
        // A non-empty token shows that the code login created a session before any password is
        // set.
        assertTrue(UserSession.getToken().length() > 0);
        // A visible nickname row marks the sign-up form; recovery on the same screen hides the
        // row.
        assertEquals(View.VISIBLE, view(activity, R.id.ll_setnickname).getVisibility());
    }

    @Test
    public void anAccountThatIsCompleteLogsInWithTheCode() {
        MainActivity activity = openLogin();
        askCode(activity, "13800000001");
        type(activity, R.id.vsc_view, server.smsCode("13800000001"));
        // A complete seeded account skips every set-up screen and lands on the main screen.
        waitForScreen(activity, MainFragment.class);
        assertEquals("登录成功", lastToast());
        assertEquals("张医生", UserSession.getUser().getUser_nickname());
        // With false as the default, reading true proves that the app wrote the flag.
        assertTrue(MMKV.defaultMMKV().decodeBool("login", false));
    }

    @Test
    public void theCodeScreenCountsDownToResendAndRefusesAWrongCode() {
        MainActivity activity = openLogin();
        // Banners are stopped before the countdown starts, so idleFor moves the app's clock by
        // exactly the time asked.
        stopBanners(activity);
        askCode(activity, NEW_PHONE);
        TextView resend = view(activity, R.id.tvRgYzm);
        assertEquals("重新获取(60s)", resend.getText().toString());
        assertFalse(resend.isEnabled());
        // 3.5 s of app clock: three whole seconds pass, taking 60 to 57, and the extra half second
        // keeps the check clear of the moment of a tick.
        idleFor(3500);
        assertEquals("重新获取(57s)", resend.getText().toString());
        // Whichever of the two six-digit codes differs from the real one is typed, so the code is
        // wrong whatever code the server drew.
        String wrong = server.smsCode(NEW_PHONE).equals("000000") ? "111111" : "000000";
        type(activity, R.id.vsc_view, wrong);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertTrue(currentScreen(activity) instanceof LoginVerifiFragmentNew);
        // A false read with default false means the flag is either unset or written false; the
        // login never completed.
        assertFalse(MMKV.defaultMMKV().decodeBool("login", false));
    }

    @Test
    public void aCompleteAccountLogsInWithItsPassword() {
        MainActivity activity = openLogin();
        logInWithPassword(activity, "13800000001", "test1234");
        waitForScreen(activity, MainFragment.class);
        assertEquals("登录成功", lastToast());
        assertTrue(MMKV.defaultMMKV().decodeBool("login", false));
        // The Mine tab shows the seeded nickname only once the logged-in user has reached it.
        waitFor(() -> shows(mine(activity), "张医生"));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        MainActivity activity = openLogin();
        logInWithPassword(activity, "13800000001", "wrong-pass");
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        // A refused login leaves the user on the password screen.
        assertTrue(currentScreen(activity) instanceof PassWordFragment);
        assertFalse(MMKV.defaultMMKV().decodeBool("login", false));
    }

    @Test
    public void recoverThePasswordBySmsAndLogInWithTheNewOne() {
        MainActivity activity = openLogin();
        tap(findText(currentScreen(activity).requireView(), "密码登录"));
        waitForScreen(activity, PassWordFragment.class);
        // Recovery starts at the phone check, then reuses the SMS code screen and the sign-up's
        // password screen.
        tap(activity, R.id.tv_forget_pwd);
        waitForScreen(activity, VeriPhoneFragment.class);
        type(activity, R.id.edt_loginphone, "13800000002");
        tap(activity, R.id.btnLogin);
        waitForScreen(activity, LoginVerifiFragmentNew.class);
        type(activity, R.id.vsc_view, server.smsCode("13800000002"));
        waitForScreen(activity, SetPwdFragmentNew.class);
        // The hidden nickname row is what marks recovery on the shared SetPwdFragmentNew.
        assertEquals(View.GONE, view(activity, R.id.ll_setnickname).getVisibility());
        type(activity, R.id.edt_loginpwd, "newpass99");
        tap(activity, R.id.btnLogin);
        // After the change the app returns to the code login, from where logInWithPassword can
        // switch to password login again.
        waitForScreen(activity, LoginFragment.class);
        assertEquals("修改成功", lastToast());

        logInWithPassword(activity, "13800000002", "newpass99");
        // This account has no qualifications yet, so a right password leads to
        // SetQualificationsFragment and not to the main screen.
        waitForScreen(activity, SetQualificationsFragment.class);
        assertTrue(MMKV.defaultMMKV().decodeBool("login", false));
    }

    @Test
    public void setNicknameAndPasswordAfterSignUp() {
        MainActivity activity = signUp();
        setNicknameAndPassword(activity);
        // Nickname and password complete the login: the flag is set and the session's user carries
        // the new nickname.
        assertTrue(MMKV.defaultMMKV().decodeBool("login", false));
        assertEquals("赵医生", UserSession.getUser().getUser_nickname());
    }

    @Test
    public void aTooShortPasswordIsRefused() {
        MainActivity activity = signUp();
        type(activity, R.id.edt_nickname, "赵医生");
        // Five characters, below the minimum of 8 that the toast states.
        type(activity, R.id.edt_loginpwd, "abc12");
        tap(activity, R.id.btnLogin);
        waitFor(() -> "密码长度为8-16位".equals(lastToast()));
        assertTrue(currentScreen(activity) instanceof SetPwdFragmentNew);
    }

    /** An account that must set its password (need_pwd) logs in with its password: SetPasswordFragment. */
    @Test
    public void setThePasswordAfterPasswordLogin() throws IOException {
        MainActivity activity = openLogin();
        logInWithPassword(activity, "13800000004", "test1234");
        waitForScreen(activity, SetPasswordFragment.class);
        type(activity, R.id.et_nickname, "孙医生");
        type(activity, R.id.et_news_password, "fresh-pass1");
        tap(activity, R.id.btn_sure);
        waitForScreen(activity, SetTagFragment.class);
        assertEquals("孙医生", UserSession.getUser().getUser_nickname());
        // The check happens on the server itself: code 1 from do_login means the server accepts
        // the new password, encrypted the way the screens send it.
        assertEquals(1, post("login/do_login", "user_login", "13800000004",
                "user_pass", encrypt("fresh-pass1")).get("code").getAsInt());
    }

    @Test
    public void pickATagAfterSignUp() {
        MainActivity activity = signUp();
        setNicknameAndPassword(activity);
        pickTag(activity);
        // The tag is stored on the session's user under the sub-department's name.
        assertEquals("呼吸内科", UserSession.getUser().getUser_department_tag());
    }

    /** An approved account without a password or tag: after the tag, MessageEvent2(7) closes the login screens. */
    @Test
    public void theTagOfAnApprovedAccountEndsTheLogin() {
        MainActivity activity = openLogin();
        askCode(activity, "13800000009");
        type(activity, R.id.vsc_view, server.smsCode("13800000009"));
        waitForScreen(activity, SetPwdFragmentNew.class);
        // The same nickname and password step as a new account; the difference shows only after
        // the tag.
        setNicknameAndPassword(activity);
        View root = currentScreen(activity).requireView();
        waitFor(() -> shows(root, "心血管内科"));
        tap(row(root, "心血管内科"));
        tap(activity, R.id.btn_sure);
        // The main screen follows the tag directly, with no qualification screen in between.
        waitForScreen(activity, MainFragment.class);
        assertEquals("心血管内科", UserSession.getUser().getUser_department_tag());
        assertTrue(MMKV.defaultMMKV().decodeBool("login", false));
    }

    @Test
    public void pickTheDepartmentFromTheProfile() throws IOException {
        MainActivity activity = openSettings("13800000001");
        tap(activity, R.id.ll_department);
        waitForScreen(activity, SetTagFragment.class);
        View root = currentScreen(activity).requireView();
        waitFor(() -> shows(root, "心血管内科"));
        // The parent grid holds two departments. Its second is tapped as an item of the list,
        // because the list handles its items' taps.
        AbsListView parents = view(activity, R.id.gridview);
        assertEquals(2, parents.getCount());
        tapItem(parents, parents.getChildAt(1));
        waitFor(() -> shows(root, "骨科"));
        tap(row(root, "骨科"));
        tap(activity, R.id.btn_sure);
        // Confirming a tag opened from the profile returns to SetFragment, not to the
        // qualification screen.
        waitForScreen(activity, SetFragment.class);
        assertEquals("骨科", text(activity, R.id.tv_department));
        // Besides the name, SetFragment must keep the picked entry's id, checked here against the
        // seeded value.
        assertEquals(22, ((SetFragment) currentScreen(activity)).getDepartmentId());
    }

    @Test
    public void uploadBothQualificationPhotosAndWait() throws IOException {
        MainActivity activity = signUp();
        setNicknameAndPassword(activity);
        pickTag(activity);
        // The front photo goes to slot 0 and the back to slot 1; pickPhoto spaces the two picks by
        // the picker's 800 ms.
        pickPhoto(activity, R.id.rl_qualification_front, 0, "front.png");
        pickPhoto(activity, R.id.rl_qualification_back, 1, "back.png");
        tap(activity, R.id.btn_commit);
        waitForScreen(activity, SetQualificationsWaitFragment.class);
        // The server's own user record must show the check_status that the commit sets, not just
        // the app's screen.
        assertEquals(1, post("user/center").getAsJsonObject("data").get("check_status").getAsInt());
        tap(activity, R.id.btn_home);
        waitForScreen(activity, MainFragment.class);
    }

    @Test
    public void editTheProfileAndSeeItOnMine() throws IOException {
        MainActivity activity = openSettings("13800000001");
        // Tapping the avatar first asks for a confirmation and then offers 相册, each in its own
        // popup.
        tap(activity, R.id.cirImgHead);
        tapInPopup("确定");
        tapInPopup("相册");
        deliverPhoto(activity, "avatar.png");

        tap(activity, R.id.tv_nickname);
        // The nickname popup is found by its EditText, and its text is set directly.
        find(popup(v -> find(v, EditText.class) != null), EditText.class).setText("张主任");
        tapInPopup("确定");
        tap(activity, R.id.tv_sex);
        tapInPopup("女");
        type(activity, R.id.et_hospital, "市中心医院");
        SetFragment settings = (SetFragment) currentScreen(activity);
        // The picker's titles come from getProfessionalList, so the test waits for them before the
        // tap.
        waitFor(() -> !settings.getProfessionalList().isEmpty());
        tap(activity, R.id.tv_professional);
        // Value 0 is the first title the server listed, which the next check expects to be 主任医师.
        find(popup(v -> find(v, NumberPicker.class) != null), NumberPicker.class).setValue(0);
        tapInPopup("确定");
        assertEquals("主任医师", text(activity, R.id.tv_professional));

        tap(activity, R.id.tvSave);
        waitFor(() -> "张主任".equals(UserSession.getUser().getUser_nickname()));
        UserInfo saved = UserSession.getUser();
        // Picking 女 is saved as sex 2.
        assertEquals(2, saved.getSex());
        assertEquals("市中心医院", saved.getHospital());
        assertEquals("主任医师", saved.getProfessional());
        // The avatar URL must point to an upload that the server saved as upload_ followed by
        // digits and .png, under /static.
        assertTrue(saved.getAvatar_url().matches(".*/static/upload_\\d+\\.png"));
        // Fetching the URL proves the server kept the uploaded bytes: it serves them as PNG, and
        // the second byte is the 'P' that deliverPhoto wrote.
        try (Response avatar = new OkHttpClient().newCall(new Request.Builder().url(saved.getAvatar_url()).build()).execute()) {
            assertEquals("image/png", avatar.header("Content-Type"));
            assertEquals('P', avatar.body().bytes()[1]);
        }

        // Going back must also bring the new nickname to the Mine tab, not only to the session.
        tap(activity, R.id.imgBack);
        waitForScreen(activity, MainFragment.class);
        waitFor(() -> shows(mine(activity), "张主任"));
    }

    @Test
    public void logOut() throws IOException {
        MainActivity activity = openSettings("13800000001");
        tap(activity, R.id.btnOut);
        tapInPopup("确定");
        waitForScreen(activity, MainFragment.class);
        // Reading with default true means false can only come from the app writing it.
        assertFalse(MMKV.defaultMMKV().decodeBool("login", true));
        assertEquals("", UserSession.getToken());
        assertNull(UserSession.getUser());
        // With the session gone, the gated entry leads to the login again.
        tap(mine(activity).findViewById(R.id.rl_setinfo));
        waitForScreen(activity, LoginFragment.class);
    }

    @Test
    public void changeThePasswordWithAnSmsCode() throws IOException {
        MainActivity activity = openSecurity("13800000001");
        tap(activity, R.id.rl_cz);
        waitForScreen(activity, BackPasswordFragment.class);
        type(activity, R.id.et_phone, "13800000001");
        // The banners are stopped before the code request, so the countdown runs on a steady
        // clock.
        stopBanners(activity);
        tap(activity, R.id.tv_code);
        TextView resend = view(activity, R.id.tv_code);
        // On this screen the button shows only the seconds, unlike the 重新获取(60s) of the code
        // login.
        waitFor(() -> resend.getText().toString().equals("60s"));
        assertFalse(resend.isEnabled());
        // Three and a half seconds on, 60 has become 57.
        idleFor(3500);
        assertEquals("57s", resend.getText().toString());
        type(activity, R.id.et_code, server.smsCode("13800000001"));
        type(activity, R.id.et_password, "changed88");
        tap(activity, R.id.btn_sure);
        waitForScreen(activity, SecurityFragment.class);
        // Code 1 from do_login with the new password shows the server stored the change.
        assertEquals(1, post("login/do_login", "user_login", "13800000001",
                "user_pass", encrypt("changed88")).get("code").getAsInt());
    }

    @Test
    public void deleteTheAccount() throws IOException {
        MainActivity activity = openSecurity("13800000002");
        // The token is kept before deletion so that the server can be asked afterwards whether it
        // still accepts it.
        String token = UserSession.getToken();
        tap(activity, R.id.rl_zx);
        waitForScreen(activity, CancellationFragment.class);
        type(activity, R.id.et_password, "test1234");
        tap(activity, R.id.btnCelation);
        // The app clears the session's user once the deletion goes through, so the wait ends
        // there.
        waitFor(() -> UserSession.getUser() == null);
        assertEquals("账号已注销", lastToast());
        assertFalse(MMKV.defaultMMKV().decodeBool("login", true));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Deleting restarts MainActivity in a new task with the old task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        // The old token must now get code 10001 from user/center instead of the user's data.
        assertEquals(10001, postAs(token, "user/center").get("code").getAsInt());
        // A login with the deleted account's last password is refused like any wrong password.
        assertEquals("账号或密码错误", post("login/do_login", "user_login", "13800000002",
                "user_pass", encrypt("test1234")).get("msg").getAsString());
    }
}

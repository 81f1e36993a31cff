// Part of the stand-in for the app's backend (stubs/server): captcha, SMS codes, login, register, passwords.
package stubserver;

import java.util.ArrayList;

import static stubserver.Api.obj;

/**
 * There is no SMS gateway: SMS codes and captcha texts are generated here and printed on the console
 * (and readable through {@link StubServer#smsCode} / {@link StubServer#captchaCode}).
 */
final class AuthApi implements Api.Area {
    private static final long CODE_TTL_MS = 5 * 60_000L;
    private static final long RESEND_MS = 60_000L;
    private static final int MAX_CODE_ATTEMPTS = 5;

    @Override
    public void register(StubServer s) {
        s.raw("common/get_captcha_code", this::captcha);
        s.api("common/send_code", this::sendCode);
        s.api("login/send", r -> issueSms(r, phone(r)));
        s.api("system/login_register", this::loginRegister);
        s.api("login/do_login", this::doLogin);
        s.api("system/set_password", this::setPassword);
        s.api("login/password_reset", this::passwordReset);
        s.api("user/cancel_user", this::cancelUser);
    }

    /** GET ?captcha_random=X: a PNG with a new 4-character code remembered for X. */
    private Api.Raw captcha(Req r) {
        String random = r.str("captcha_random").trim();
        if (random.isEmpty() || random.length() > 64) {
            return new Api.Raw(400, "text/plain; charset=utf-8", "captcha_random required".getBytes());
        }
        long now = System.currentTimeMillis();
        r.store.captchas.values().removeIf(c -> c.expiresAt < now);
        String code = Security.captchaText(4);
        r.store.captchas.put(random, new Store.Captcha(code, now + CODE_TTL_MS));
        System.out.println("[stub] captcha for " + random + ": " + code);
        return new Api.Raw(200, "image/png", Images.captcha(code));
    }

    private Object sendCode(Req r) {
        String phone = phone(r);
        Store.Captcha c = r.store.captchas.remove(r.str("captcha_random").trim());
        String typed = r.str("captcha_code").trim();
        if (typed.isEmpty()) throw Api.fail("请输入图形验证码");
        if (c == null || c.expiresAt < System.currentTimeMillis()) throw Api.fail("图形验证码已失效，请刷新");
        if (!c.code.equalsIgnoreCase(typed)) throw Api.fail("图形验证码错误");
        return issueSms(r, phone);
    }

    /** Makes a 6-digit code for the phone, at most one per minute. */
    private Object issueSms(Req r, String phone) {
        long now = System.currentTimeMillis();
        Store.SmsCode old = r.store.sms.get(phone);
        if (old != null && now - old.sentAt < RESEND_MS) {
            throw Api.fail("发送过于频繁，请" + ((RESEND_MS - (now - old.sentAt)) / 1000 + 1) + "秒后再试");
        }
        String code = Security.digits(6);
        r.store.sms.put(phone, new Store.SmsCode(code, now, now + CODE_TTL_MS));
        System.out.println("[stub] SMS code for " + phone + ": " + code);
        return Api.ok("验证码已发送", new ArrayList<String>());
    }

    /** Code login; registers unknown phones (need_pwd=1, department_tag=0, check_status=0). */
    private Object loginRegister(Req r) {
        String phone = phone(r);
        consumeSms(r, phone);
        Store.User u = r.store.userByMobile(phone);
        if (u == null) {
            u = new Store.User();
            u.id = r.store.nextUserId();
            u.mobile = phone;
            u.user_nickname = "用户" + phone.substring(7);
            u.hospital = "";
            u.need_pwd = 1;
            u.department_tag = 0;
            u.check_status = Codes.CHECK_NONE;
            r.store.users.add(u);
        }
        return Api.ok("登录成功", userInfoData(r, u));
    }

    private Object doLogin(Req r) {
        String phone = phone(r);
        String password = r.password("user_pass");
        Store.User u = r.store.userByMobile(phone);
        if (u != null && u.pass_hash == null) throw Api.fail("该账号尚未设置密码，请使用验证码登录");
        if (u == null || !Security.verify(password, u.pass_hash)) throw Api.fail("账号或密码错误");
        return Api.ok("登录成功", userInfoData(r, u));
    }

    private Object setPassword(Req r) {
        Store.User u = r.requireUser();
        String nickname = r.str("user_nickname").trim();
        if (nickname.isEmpty()) throw Api.fail("请输入昵称");
        if (nickname.length() > 20) throw Api.fail("昵称不能超过20个字符");
        String password = checkedPassword(r);
        u.user_nickname = nickname;
        u.pass_hash = Security.hash(password);
        u.need_pwd = 0;
        return Api.ok("设置成功", new ArrayList<String>());
    }

    /** Sets a new password after an SMS check (the forgotten-password and the change-password screens). */
    private Object passwordReset(Req r) {
        String phone = phone(r);
        Store.User u = r.store.userByMobile(phone);
        if (u == null) throw Api.fail("该手机号未注册");
        String password = checkedPassword(r);
        consumeSms(r, phone);
        u.pass_hash = Security.hash(password);
        u.need_pwd = 0;
        return Api.ok("密码已重置", new ArrayList<String>());
    }

    private Object cancelUser(Req r) {
        Store.User u = r.requireUser();
        String password = r.password("user_pass");
        if (u.pass_hash == null) throw Api.fail("请先设置密码");
        if (!Security.verify(password, u.pass_hash)) throw Api.fail("密码错误");
        r.store.removeUser(u);
        return Api.ok("账号已注销", new ArrayList<String>());
    }

    // ---- helpers ----

    private static Object userInfoData(Req r, Store.User u) {
        return obj("token", r.store.openSession(u), "user", Views.userInfo(r, u));
    }

    private static String phone(Req r) {
        String phone = r.str("user_login").trim();
        if (!phone.matches("1\\d{10}")) throw Api.fail("请输入正确的手机号");
        return phone;
    }

    private static String checkedPassword(Req r) {
        String password = r.password("user_pass");
        if (password.length() < 8 || password.length() > 16) throw Api.fail("密码长度为8-16位");
        return password;
    }

    /** Checks verification_code against the phone's pending code and consumes it. */
    private static void consumeSms(Req r, String phone) {
        String typed = r.str("verification_code").trim();
        if (typed.isEmpty()) throw Api.fail("请输入验证码");
        Store.SmsCode c = r.store.sms.get(phone);
        if (c == null || c.spent) throw Api.fail("请先获取验证码");
        if (c.expiresAt < System.currentTimeMillis()) {
            c.spent = true;
            throw Api.fail("验证码已过期，请重新获取");
        }
        if (!c.code.equals(typed)) {
            if (++c.attempts >= MAX_CODE_ATTEMPTS) c.spent = true;
            throw Api.fail("验证码错误");
        }
        c.spent = true;
    }
}

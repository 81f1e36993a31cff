// Part of the stand-in for the app's backend (stubs/server): wire constants shared by the handlers.
package stubserver;

/** Envelope codes, qualification states and other constants the app relies on. */
final class Codes {
    private Codes() {}

    // Envelope "code" values.
    static final int OK = 1;
    static final int FAIL = 0;
    static final int NO_LOGIN = 10001;
    static final int WAIT_QUALIFICATION = 10002;     // qualification submitted, waiting for review
    static final int NO_QUALIFICATION = 10003;       // no qualification submitted
    static final int NOT_PASS_QUALIFICATION = 10004; // qualification rejected
    static final String NO_LOGIN_MSG = "请先登录";

    // UserInfo.check_status values.
    static final int CHECK_NONE = 0;
    static final int CHECK_PENDING = 1;
    static final int CHECK_PASSED = 2;
    static final int CHECK_REJECTED = 3;

    // Slide groups (slide_id).
    static final int SLIDE_HOME = 1;
    static final int SLIDE_SPLASH = 2;
    static final int SLIDE_MINE = 3;
    static final int SLIDE_EXAM = 4;

    // Article.table_name values.
    static final String PORTAL_POST = "portal_post";
    static final String CASES = "cases";
    static final String VIDEO = "video_manage";
    /** The tables of list_type 1, 2 and 3: articles, cases, videos. */
    static final String[] LIST_TYPE_TABLES = {PORTAL_POST, CASES, VIDEO};
}

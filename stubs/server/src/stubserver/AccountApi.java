// Part of the stand-in for the app's backend (stubs/server): profile, qualifications, departments, titles, image upload.
package stubserver;

import java.util.ArrayList;
import java.util.stream.Collectors;

import static stubserver.Api.obj;

final class AccountApi implements Api.Area {
    @Override
    public void register(StubServer s) {
        s.api("topic/department", r -> departments(r, 0));
        s.api("topic/getDepartmentById", r -> departments(r, r.num("id", -1)));
        s.api("topic/professional", r -> r.store.professionals.stream()
                .map(p -> obj("id", p.id, "name", Views.s(p.name))).collect(Collectors.toList()));
        s.api("file/uploadimage", this::uploadImage);
        s.api("user/profile", this::profile);
        s.api("user/uploadQualifications", this::uploadQualifications);
    }

    /** The departments under {@code pid} (0 = the top level), as DepartmentListData. */
    private static Object departments(Req r, int pid) {
        if (pid != 0 && r.store.department(pid) == null) throw Api.fail("科室不存在");
        return r.store.departmentsUnder(pid).stream()
                .map(d -> obj("id", d.id, "name", Views.s(d.name),
                        "highlightedImg", r.url("department_" + d.id + "_on.png"),
                        "img", r.url("department_" + d.id + ".png")))
                .collect(Collectors.toList());
    }

    /** Multipart part "file": keeps the image and answers its FileData (id and URLs). */
    private Object uploadImage(Req r) {
        r.requireUser();
        UploadApi.Part part = UploadApi.multipart(r).get("file");
        if (part == null || part.bytes.length == 0) throw Api.fail("请选择图片");
        String ext = imageExtension(part.bytes);
        if (ext == null) throw Api.fail("只能上传图片");
        Store.FileRow f = r.store.addUpload(ext, part.bytes);
        String url = r.url(f.name);
        return obj("file_path", f.name, "filename", part.filename == null ? f.name : part.filename,
                "preview_url", url, "url", url, "id", f.id, "filepath", f.name);
    }

    /** Saves the profile fields the settings and tag screens send; answers the new UserInfo. */
    private Object profile(Req r) {
        Store.User u = r.requireUser();
        Store store = r.store;
        String nickname = r.str("user_nickname").trim();
        if (nickname.isEmpty()) throw Api.fail("请输入昵称");
        if (nickname.length() > 20) throw Api.fail("昵称不能超过20个字符");
        int sex = r.num("sex", u.sex);
        if (sex < 0 || sex > 2) throw Api.fail("性别不正确");
        int avatar = r.num("avatar", u.avatar);
        if (avatar != 0 && store.file(avatar) == null) throw Api.fail("头像不存在");
        String hospital = r.str("hospital").trim();
        int departmentId = r.num("department_id", 0);
        int departmentTag = r.num("department_tag", 0);
        if (departmentId != 0 && store.department(departmentId) == null) throw Api.fail("科室不存在");
        if (departmentTag != 0 && store.department(departmentTag) == null) throw Api.fail("标签不存在");
        int professionalId = r.num("professional_id", 0);
        if (professionalId != 0 && store.professional(professionalId) == null) throw Api.fail("职称不存在");
        u.user_nickname = nickname;
        u.sex = sex;
        u.avatar = avatar;
        u.hospital = hospital;
        u.department_id = departmentId;
        u.department_tag = departmentTag;
        u.professional_id = professionalId;
        return Api.ok("保存成功", Views.userInfo(r, u));
    }

    /** The front and back photo of the practising certificate, by file id; puts the account under review. */
    private Object uploadQualifications(Req r) {
        Store.User u = r.requireUser();
        int front = r.num("qualifications", 0);
        int back = r.num("qualifications_two", 0);
        if (front == 0 || back == 0) throw Api.fail("请上传资质证书正反面");
        if (!r.store.isUpload(front) || !r.store.isUpload(back)) throw Api.fail("图片不存在，请重新上传");
        r.store.qualifications.put(u.id, new int[] {front, back});
        u.check_status = Codes.CHECK_PENDING;
        return Api.ok("提交成功，请等待审核", new ArrayList<String>());
    }

    /** "png", "jpg", "gif" or "webp" from the file's leading bytes; null for anything else. */
    static String imageExtension(byte[] b) {
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) return "jpg";
        if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return "gif";
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "webp";
        }
        return null;
    }
}

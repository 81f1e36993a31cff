// Part of the stand-in for the app's backend (stubs/server): splash pages, banners, version check, legal texts.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.Api.obj;

final class StartApi implements Api.Area {
    @Override
    public void register(StubServer s) {
        s.api("Index/start_page", this::startPage);
        s.api("Index/start_page_v2", this::startPageV2);
        s.api("index/banner", this::banner);
        s.api("version/info", this::versionInfo);
        s.raw("version/download", this::download);
        s.api("system/get_privacy_settings", this::privacySettings);
        s.api("upload/upload_agreement", r -> Views.s(r.store.settings.upload_agreement));
    }

    /** SplashPage{start_page}: the first splash image, or "". */
    private Object startPage(Req r) {
        return obj("start_page", r.store.slides(Codes.SLIDE_SPLASH).stream().findFirst()
                .map(sl -> r.url(sl.image)).orElse(""));
    }

    /** SplashBannerData{start_page:[urls]}. */
    private Object startPageV2(Req r) {
        return obj("start_page", r.store.slides(Codes.SLIDE_SPLASH).stream()
                .map(sl -> r.url(sl.image)).collect(Collectors.toList()));
    }

    /** List<Slide> of one slide group. */
    private Object banner(Req r) {
        return r.store.slides(r.num("slide_id", 0)).stream()
                .map(sl -> Views.slide(r, sl)).collect(Collectors.toList());
    }

    /** VersionInfoData: is_newest 1 when XX-Api-Version >= the configured latest for this type. */
    private Object versionInfo(Req r) {
        Store.Release latest = r.store.settings.versions.get(String.valueOf(r.num("type", 0)));
        if (latest == null || compareVersions(r.header("XX-Api-Version"), latest.version) >= 0) {
            return obj("is_newest", 1, "url", "");
        }
        String download = r.origin + r.server.config.basePath + "version/download?type=" + r.num("type", 0);
        return obj("is_newest", 0, "url", download);
    }

    /**
     * The latest release's package for a type: an archive that names its file and version (the stand-in has no real
     * build to hand out).
     */
    private Api.Raw download(Req r) throws IOException {
        Store.Release latest = r.store.settings.versions.get(String.valueOf(r.num("type", 0)));
        if (latest == null) {
            return new Api.Raw(404, "text/plain; charset=utf-8", "no release".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nImplementation-Title: " + latest.apk + "\nImplementation-Version: "
                    + latest.version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Api.Raw(200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    /** Compares dotted numeric versions ("1.0.10" > "1.0.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("[^0-9]+");
        String[] y = b.trim().split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    /** An Article with privacy_content and agreement_settings filled. */
    private Object privacySettings(Req r) {
        Map<String, Object> a = Views.blankArticle();
        a.put("privacy_content", Views.s(r.store.settings.privacy_content));
        a.put("agreement_settings", Views.s(r.store.settings.agreement_settings));
        return a;
    }
}

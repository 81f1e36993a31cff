#!/usr/bin/env bash
# Prepares an Android build for Maven: unpacks the AARs onto the class path, makes the Kotlin
# compiler plugins loadable, stages the sources the build lets in, and runs Debian's aapt to make R.
# Usage: android-prep.sh <basedir> <target dir> <app package>   (JARJAR_CP: antrun's plugin class path)
set -euo pipefail
[ -z "${PREP_TRACE:-}" ] || set -x
base=$1 target=$2 pkg=$3
cd "$base"
classes=$target/classes aars=$target/aars
mkdir -p "$classes" "$aars" "$target/kplugins"
jarjar() { java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process "$@"; }

# a-c. Unpack each AAR once; jetify the support-library-era ones, point Qiniu's OkHttp 3 internals at OkHttp 4's;
# put their jars on the class path.
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar) dir=$aars/$(basename "$aar" .aar)
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    if [[ $name == refresh-* ]]; then jarjar tools/jetify-rules.txt "$j" "$j.jet" >/dev/null && mv "$j.jet" "$j"; fi
    if [[ $name == qiniu-* ]]; then jarjar tools/okhttp4-rules.txt "$j" "$j.jet" >/dev/null && mv "$j.jet" "$j"; fi
    (cd "$classes" && jar xf "$j")
  done
  rm -f "$classes"/META-INF/MANIFEST.MF
  # aapt1 reads neither <id name/> nor a format on a redefined android: attr.
  for x in "$dir"/res/values*/*.xml; do
    [ -f "$x" ] || continue
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:)#<attr \1#g' "$x"
  done
  touch "$dir/.done"
done

# d. The Kotlin compiler plugins are built against the shaded compiler; the Maven plugin runs the plain one.
echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$target/kplugins/rules.txt"
IFS=: read -ra cp <<< "$JARJAR_CP"
for j in "${cp[@]}"; do
  case $(basename "$j") in
    kotlin-parcelize-compiler-*.jar) out=kotlin-parcelize-compiler.jar ;;
    kotlin-android-extensions-*.jar) out=kotlin-android-extensions.jar ;;
    *) continue ;;
  esac
  [ -f "$target/kplugins/$out" ] || jarjar "$target/kplugins/rules.txt" "$j" "$target/kplugins/$out" >/dev/null
done

# Sources: src/main/java less the files that tools/excluded.txt still keeps out of the build.
rm -rf "$target/app-src" && cp -r src/main/java "$target/app-src"
while read -r p; do [[ -z $p || $p == \#* ]] || rm -f "$target/app-src/$p"; done < tools/excluded.txt

# e. aapt1 knows no res/navigation: stage it as res/xml.
stage=$target/aapt/app-res
rm -rf "$target/aapt" && mkdir -p "$stage" "$target/aapt/ids-res/values"
cp -r src/main/res/. "$stage/"
for d in "$stage"/navigation*; do
  if [ -d "$d" ]; then mkdir -p "${d/navigation/xml}" && mv "$d"/* "${d/navigation/xml}/" && rmdir "$d"; fi
done
grep -rl '@navigation/' "$stage" | xargs -r sed -i 's#@navigation/#@xml/#g' || true

# f. aapt1 can't forward-reference @id/x: declare every @+id beforehand.
resdirs=("$stage")
for d in "$aars"/*/res; do [ -n "$(ls -A "$d" 2>/dev/null)" ] && resdirs+=("$d"); done
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${resdirs[@]}" | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/aapt/ids-res/values/ids.xml"

# g. R for the app and for each library package.
args=() extra=()
for d in "${resdirs[@]}"; do args+=(-S "$d"); done
args+=(-S "$target/aapt/ids-res")
[ -d src/main/assets ] && args+=(-A src/main/assets)
for d in "$aars"/*/; do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
done
gen=$target/generated-sources/aapt
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" \
  --custom-package "$pkg" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -J "$gen" -F "$target/aapt/resources.ap_"

# R.navigation names the graphs that were staged as xml.
r=$gen/${pkg//.//}/R.java
navs=$(ls src/main/res/navigation 2>/dev/null | sed -n "s/\.xml$//p" || true)
if [ -n "$navs" ]; then
  {
    echo '    public static final class navigation {'
    for n in $navs; do echo "        public static final int $n = xml.$n;"; done
    echo '    }'
    echo '}'
  } > "$target/aapt/nav.java"
  sed -i '$ d' "$r" && cat "$target/aapt/nav.java" >> "$r"
fi

cfg=$target/generated-test-resources/aapt/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=$pkg
EOF

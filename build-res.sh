#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs:
#   bash build-res.sh <project.basedir> <project.build.directory> <app package>
# In:  target/aar/main/*.aar (compile/runtime scope), target/aar/test/*.aar (test scope)
# Out: target/classes       <- classes.jar + libs/*.jar of every main AAR, unzipped
#      target/test-classes  <- the same for the test-scope AARs (androidx.test:monitor, ...)
#      target/generated-sources/aapt/**/R.java  <- app R + one R per AAR package that has an R.txt
#      target/resources.ap_ <- resource APK (resources.arsc + compiled XML + manifest) for Robolectric
#      target/build-src     <- src/main/java + stubs/app, less the files listed in excluded-sources.txt
set -euo pipefail
BASE=$1 OUT=$2 APP_PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "build-res.sh: no $tool (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "build-res.sh: no $FRAMEWORK (apt-get install -y android-framework-res)" >&2; exit 1; }
X=$OUT/aar/x GEN=$OUT/generated-sources/aapt SRC=$OUT/build-src
rm -rf "$X" "$GEN" "$SRC" && mkdir -p "$X" "$GEN" "$SRC" "$OUT/classes" "$OUT/test-classes"

# 0. The sources that compile: src/main/java and the stand-ins of stubs/app, less the files
#    (one path a line, relative to src/main/java) that excluded-sources.txt keeps out for now.
cp -r "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs/app" ] && cp -r "$BASE/stubs/app/." "$SRC/"
if [ -f "$BASE/excluded-sources.txt" ]; then
  sed '/^[[:space:]]*\(#.*\)\?$/d' "$BASE/excluded-sources.txt" | while read -r f; do rm -f "$SRC/$f"; done
fi

# 1. Unpack every AAR. Maven puts no AAR on a class path, so their classes go into the
#    output folders, which javac, kotlinc and surefire all have on their class paths.
for scope in main test; do
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  for aar in "$OUT"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$scope/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
  done
done

# 2. Make the AARs' res/ folders acceptable to aapt v1 linking against API 29.
RES=()
for d in "$X"/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] || continue
  # a) folders for API 30+ only (values-v31, color-v31, ...): they use android:lStar,
  #    @android:color/system_* etc., which API 29 lacks. Robolectric then takes the lower variant.
  find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  # b) aapt2-only spellings in values: <id name=../>, format= on android: attrs, N% in <dimen>;
  #    android:lStar (API 31) in core's ColorStateListItem becomes a local attr whose
  #    R.styleable field keeps the name ColorStateListItem_android_lStar that core's code reads.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
       -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
       -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
       -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
       -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g' \
       -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
  # c) aapt2 creates ids on first use; aapt v1 wants @+id/ there
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  RES+=(-S "$d/res")
done

# The project's other packages that import their own R get a copy of the app's R.
EXTRA_PKGS=com.garredex.customplayer:com.garredex.jtbcplayer2:com.garredex.android.library.player

# 3. One resource table: the app's res first (it wins), then every AAR's res as overlay.
#    aapt writes the app's R.java and R.txt (every symbol with its final id).
mkdir -p "$OUT/aapt"
aapt package -f -m --auto-add-overlay \
     -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES[@]}" \
     -I "$FRAMEWORK" --extra-packages "$EXTRA_PKGS" \
     -J "$GEN" --output-text-symbols "$OUT/aapt" -F "$OUT/resources.ap_"

# 4. One R.java per AAR package with the symbols of that AAR's R.txt and the ids of the
#    app's R.txt, as the Android Gradle plugin does. (--extra-packages would instead copy the
#    whole app R, ~2.6 MB of source, into each of the ~46 packages: javac +14 s, aapt +6 s.)
declare -A RTXT=()
for d in "$X"/main/*/; do
  d=${d%/}
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  # the app keeps its own R for this package (fixed ids, pinned by src/main/res/values/public.xml)
  [ -f "$BASE/src/main/java/${pkg//.//}/R.java" ] && continue
  RTXT[$pkg]+=" $d/R.txt"
done
for pkg in "${!RTXT[@]}"; do
  mkdir -p "$GEN/${pkg//.//}"
  # shellcheck disable=SC2086  # RTXT holds a list of paths without spaces
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; $1 = $2 = $3 = ""; id[k] = substr($0, 4); next }
    (k = $2 " " $3) in seen { next }
    { seen[k] = 1
      if (!(k in id)) { gone++; next }  # symbols of dependencies (old-style R.txt) or of dropped -v30+ folders
      body[$2] = body[$2] "    public static " $1 " " $3 " = " id[k] ";\n" }
    END { if (gone) print "build-res.sh: " pkg ": " gone " R.txt symbols not in this build, left out" > "/dev/stderr"
          print "package " pkg ";\n\npublic final class R {"
          for (t in body) print "  public static final class " t " {\n" body[t] "  }"
          print "}" }' "$OUT/aapt/R.txt" ${RTXT[$pkg]} > "$GEN/${pkg//.//}/R.java"
done
echo "build-res.sh: $(ls "$OUT"/aar/main/*.aar | wc -l) AARs; R.java for $APP_PKG and ${#RTXT[@]} AAR packages"

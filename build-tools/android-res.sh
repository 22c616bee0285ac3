#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs to target/aars/{main,all}/. Does what the Android Gradle plugin would:
#   1. unzips each AAR; its classes.jar (+ libs/*.jar) go into target/classes (test-only AARs:
#      target/test-classes), which kotlinc, javac and surefire all have on their class path;
#   2. compiles the AARs' res/ (made digestible for Debian's aapt2 by ResFix) and src/main/res with
#      aapt2, links them with the manifest against framework-res.apk into target/resources.apk and
#      writes R.java for the app (target/generated-sources/r) and one per library package (RGen);
#   3. writes com/android/tools/test_config.properties for Robolectric's binary resources mode;
#   4. (every run) copies src/main/java to target/app-src less the files named in
#      build-tools/skipped-sources.txt (first-commit files that don't compile yet).
# Usage: android-res.sh <basedir> <app package>
set -euo pipefail
B=$(cd "${1:-.}" && pwd); PKG=${2:?app package}
T=$B/target; A=$T/aars; W=$T/android; GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk   # API 29 (Android 10): Debian's only one
MAX_API=29

# 0. the one system prerequisite: Debian's aapt package (aapt + aapt2) and framework-res.apk
if ! command -v aapt2 >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ]; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -qq aapt android-framework-res >/dev/null 2>&1 \
      || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null; }
  else
    echo "android-res.sh: needs 'sudo apt-get install aapt android-framework-res'" >&2; exit 1
  fi
fi

# 4. the sources the build compiles: src/main/java less the skip list
rm -rf "$T/app-src"; mkdir -p "$T/app-src"; cp -r "$B/src/main/java/." "$T/app-src/"
if [ -f "$B/build-tools/skipped-sources.txt" ]; then
  grep -v '^[[:space:]]*\(#\|$\)' "$B/build-tools/skipped-sources.txt" | while read -r f; do rm -f "$T/app-src/$f"; done
fi

stamp=$W/.stamp
inputs=$(find "$A" "$B/src/main/res" "$B/src/main/AndroidManifest.xml" "$B/build-tools" -newer "$stamp" -print -quit 2>/dev/null || echo new)
if [ -f "$stamp" ] && [ -z "$inputs" ] && [ -f "$T/classes/androidx/core/app/ComponentActivity.class" ]; then
  exit 0   # nothing changed since the last run
fi
rm -rf "$W" "$GEN"; mkdir -p "$W/x" "$W/flat" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# 1. unzip AARs; classes to the class path
for f in "$A"/all/*.aar; do
  n=$(basename "$f" .aar); d=$W/x/$n
  unzip -q -o "$f" -d "$d"
  if [ -f "$A/main/$n.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$out"; fi
  done
done

# 2a. make AAR resources acceptable to aapt2 2.19 / API 29, then compile them
aapt2 dump resources "$FW" 2>/dev/null | sed -nE 's/^ +resource 0x0101[0-9a-f]+ attr\/([A-Za-z0-9_]+).*/\1/p' > "$W/known-android-attrs.txt"
withres=(); for d in "$W"/x/*; do [ -d "$d/res" ] && withres+=("$d"); done
java "$B/build-tools/ResFix.java" "$W/known-android-attrs.txt" $MAX_API "$W/res" "${withres[@]}"
overlays=()
for d in "$W"/res/*; do
  n=$(basename "$d")
  aapt2 compile --dir "$d" -o "$W/flat/$n.zip"
  overlays+=(-R "$W/flat/$n.zip")
done
aapt2 compile --dir "$B/src/main/res" -o "$W/flat/app.zip"

# 2b. link: libraries as overlays, the app's own resources last (they win)
aapt2 link --warn-manifest-validation -o "$T/resources.apk" -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$W/flat/app.zip" \
  --java "$GEN" --custom-package "$PKG" --output-text-symbols "$W/R.txt"

# 2c. R classes of the libraries, from each AAR's R.txt and the app's ids
pairs=()
for d in "$W"/x/*; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pairs+=("$p=$d")
done
java "$B/build-tools/RGen.java" "$W/R.txt" "$GEN" "${pairs[@]}"

# 3. Robolectric (4.18.1 reads exactly these three keys)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$PKG
EOF
touch "$stamp"

#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Args: <basedir> <build dir> <path of jdk 'jar'>
#  1. explode each target/aar-files/*.aar (copied there by maven-dependency-plugin) to target/aar/<name>/
#  2. unzip its classes.jar and libs/*.jar into target/classes (javac, kotlinc and surefire see them)
#  3. aapt v1 over app res + all AAR res -> target/generated-sources/aapt/**/R.java
#     (app package + every library package) and target/aapt/resources.ap_ with the app's assets (for Robolectric)
set -euo pipefail
BASE=$1; OUT=$2; JAR=${3:-jar}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # archive destdir : extract everything (unzip if present, else the JDK's jar tool)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && "$JAR" xf "$1"); fi
}

CLASSES=$OUT/classes
# AAR set changed since last run (or first run)? Then drop everything exploded before, incl. target/classes
# (app classes get recompiled) so no stale library classes or res survive a version change.
list=$(cd "$OUT/aar-files" 2>/dev/null && ls *.aar 2>/dev/null | sort || true)
if [ "$list" != "$(cat "$OUT/aar/.list" 2>/dev/null)" ]; then
  rm -rf "$OUT/aar" "$CLASSES"; mkdir -p "$OUT/aar"; printf '%s' "$list" > "$OUT/aar/.list"
fi
mkdir -p "$CLASSES"
for aar in "$OUT"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  d=$OUT/aar/$(basename "$aar" .aar)
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && continue
  rm -rf "$d"; extract "$aar" "$d"
  # aapt v1 rejects a format on a re-declared framework attr (<attr format="float" name="android:alpha"/>,
  # e.g. constraintlayout 2.x); aapt2 ignores it. Strip the format so aapt v1 accepts it.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} + 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$CLASSES"; done
  touch "$d/.done"
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

GEN=$OUT/generated-sources/aapt; APK=$OUT/aapt
rm -rf "$GEN" "$APK"; mkdir -p "$GEN" "$APK"
res=(-S "$BASE/src/main/res")   # app first = highest priority
pkgs=()
for d in $(ls -d "$OUT"/aar/*/ 2>/dev/null | sort); do
  m=$d/AndroidManifest.xml; [ -f "$m" ] || continue
  pkg=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -d "$d/res" ] && res+=(-S "${d%/}/res")
  # a library's classes reference its own R class if it has resources (non-empty R.txt)
  if [ -n "$pkg" ] && { [ -s "$d/R.txt" ] || [ -d "$d/res" ]; }; then pkgs+=("$pkg"); fi
done
pkgs+=(com.zennolor.commons)   # the commons library shares the app's res/
extra=$(IFS=:; echo "${pkgs[*]}")
echo "aapt: ${#pkgs[@]} library packages: $extra"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res[@]}" -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -F "$APK/resources.ap_"
echo "aapt: wrote $(find "$GEN" -name R.java | wc -l) R.java files and $APK/resources.ap_"

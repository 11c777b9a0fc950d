#!/usr/bin/env bash
# Usage: build-res.sh <target-dir> <framework-res.apk>
# Unzips the aars, puts their classes into target/classes, compiles and links the resources with aapt2
# (Debian's package aapt ships /usr/bin/aapt2), writes Robolectric's test_config.properties.
set -euo pipefail
T=$1; FW=$2; B=$(cd "$(dirname "$0")" && pwd)
APP_PKG=com.raltedex.attendenceapp
SKIP_R_PKGS=" $APP_PKG androidx.cardview "   # androidx.cardview.R is committed with fixed ids: not generated
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$GEN" "$T/flat" "$T/test-classes/com/android/tools"

LINK_ARGS=(); EXTRA=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n
  if ! [ "$d" -nt "$f" ]; then
    rm -rf "$d" "$T/flat/$n.zip"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    [ -f "$d/classes.jar" ] && (cd "$T/classes" && jar xf "$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && jar xf "$j"); done
    [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
  fi
  [ -f "$T/flat/$n.zip" ] && LINK_ARGS+=(-R "$T/flat/$n.zip")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$SKIP_R_PKGS" in *" $pkg "*) ;; *) EXTRA+=(--extra-packages "$pkg");; esac
  fi
done
rm -rf "$T/classes/META-INF"

aapt2 compile --dir "$B/src/main/res" -o "$T/flat/app.zip"
rm -rf "$GEN"; mkdir -p "$GEN"
# -R has overlay semantics, the last one wins: the app's resources go last
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${LINK_ARGS[@]}" -R "$T/flat/app.zip" \
  --java "$GEN" "${EXTRA[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P

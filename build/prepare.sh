#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpacks the AARs (rewriting the support-library
# ones to androidx with jetifier), puts their classes on the class path (target/classes), runs Debian's
# aapt over the app's and the libraries' resources into R.java and a resource package, and writes the
# test_config.properties that Robolectric reads.  Usage: build/prepare.sh <jetifier class path>
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
files=target/aar-files
aars=target/aar
# Redone whenever the set of AARs changes
if [ "$(ls "$files")" != "$(cat "$aars/.done" 2>/dev/null)" ]; then
  rm -rf "$aars" target/jetified; mkdir -p "$aars" target/classes target/jetified
  jetify=()
  for f in "$files"/*.aar; do
    case "$(basename "$f")" in
      *material-dialogs*|*multipicker*|*OneSignal*|*materialprogressbar*|*android-maps-utils*)
        jetify+=("$f" "target/jetified/$(basename "$f")") ;;
    esac
  done
  java -cp "$1" build/Jetify.java "${jetify[@]}" > target/jetified/log.txt
  for f in "$files"/*.aar; do
    name=$(basename "$f" .aar)
    [ -f "target/jetified/$name.aar" ] && f="target/jetified/$name.aar"
    unzip -q -o "$f" -d "$aars/$name"
    for jar in "$aars/$name"/classes.jar "$aars/$name"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -x "META-INF/*" -d target/classes || [ $? = 11 ]; }
    done
  done
  # aapt 10 can't read two library resources: android:lStar in core, the <id> tag in lifecycle-runtime
  sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' "$aars"/androidx.core.core-*/res/values/values.xml
  sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' "$aars"/androidx.lifecycle.lifecycle-runtime-*/res/values/values.xml
  ls "$files" > "$aars/.done"
fi

args=(); pkgs=()
for d in "$aars"/*/; do
  [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
[ -d src/main/res ] && args=(-S src/main/res "${args[@]}")
rm -rf target/generated-sources/r; mkdir -p target/generated-sources/r src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -J target/generated-sources/r -F target/resources.ap_

mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.belvemex
PROPS

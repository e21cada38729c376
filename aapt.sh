#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). Unpacks the AARs copied to target/aar, puts their
# classes on the class paths (androidx test parts on the test one), makes R and the resource apk
# with aapt, and tells Robolectric where they are.
set -euo pipefail
t=target
res=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  case $(basename "$d") in
    androidx.*) out=$t/test-classes ;;
    *) out=$t/classes ;;
  esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.v7.recyclerview:android.support.coordinatorlayout
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.PrileNor.an\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"

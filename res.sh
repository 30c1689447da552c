#!/bin/bash
# Unpacks the AARs and the AndroidX jars: classes into target/classes, res for aapt; makes R and the resource apk.
set -e
cd "$(dirname "$0")"
T=target; rm -rf $T/aar; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for f in $T/aar-libs/*.jar; do unzip -q -o $f -d $T/classes -x 'META-INF/*'; done
for f in $T/aar-libs/*.aar; do
  d=$T/aar/$(basename $f .aar); mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${P#:}:com.connectsdk.androidcore"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties

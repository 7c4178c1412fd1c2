#!/bin/sh
# Maven runs this after copying the AARs to target/aar: it unpacks their classes, builds
# target/app.apk and every R class with aapt v1, and points Robolectric at the apk.
set -e
T=target X=target/aar/x P=com.lanrania.module_custom:com.mingzhi.lib_base:com.rz.lib_user S=
[ -f $T/app.apk ] && [ -z "$(find pom.xml src/main/res src/main/AndroidManifest.xml $T/aar/*.aar -newer $T/app.apk)" ] && exit 0
rm -rf $X; mkdir -p $X $T/classes $T/r $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do
  d=$X/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  if [ -d $d/res ]; then
    # aapt v1 + API 29 framework: no <id> shorthand, no android:lStar
    find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' {} +
    S="$S -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S --extra-packages $P -J $T/r -F $T/app.apk
javac -nowarn -d $T/classes $(find $T/r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.apk" \
  > $T/test-classes/com/android/tools/test_config.properties

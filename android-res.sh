#!/bin/sh
# Run by exec-maven-plugin (generate-sources) from the project root; $1 = ${project.build.directory},
# whose aar/ holds the AARs that dependency:copy-dependencies put there.
# Unzips each AAR's classes.jar (androidx.test ones into test-classes) and runs aapt over the app's
# res with every AAR's res: R.java for the app and each library package, and target/app.ap_
# (resources, binary manifest, assets) for Robolectric.
set -e
T=$1; S=""; PKGS=""
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  case $a in */androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $S -A src/main/assets \
  -J "$T/generated-sources/r" --extra-packages "${PKGS#:}" -F "$T/app.ap_"

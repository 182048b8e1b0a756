#!/bin/sh
# Unpacks the AARs that Maven lists (it puts none on a class path) into the class folders and runs aapt,
# which makes R for the app and each AAR with resources, and the resource apk that Robolectric loads.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes test-classes
res= pkgs=
for f in $(tr ':' ' ' < test-aars.txt); do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  out=classes; grep -qF "$f" aars.txt || out=test-classes
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$out"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $res --extra-packages "${pkgs#:}" -J gen -F res.apk

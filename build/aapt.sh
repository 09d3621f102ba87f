#!/bin/sh
# Links src/main/res with the AARs' res/ folders (Debian's aapt, against its framework-res.apk):
# writes R for the app package, for every package that the code imports R from and for each AAR's
# package into $2/generated-sources/r, the resource APK into $2/resources.ap_, and the
# test_config.properties that points Robolectric at them into $2/robolectric-config.
set -e
root=$1; t=$2
aars=$root/libs/target/aar
pkgs="ui:designsystem:common:core:resources:myaccount:com.selridex.myaccount:app.resources"
res=""
for d in "$aars"/*; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  pkgs="$pkgs:$p"
  case "$d" in */androidx.test.*) ;; *) [ -d "$d/res" ] && res="$res -S $d/res" ;; esac
done
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r" "$t/robolectric-config/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
# Debian's aapt knows no res/navigation folder: the navigation graphs lie in res/xml, and the app's
# R names each (a file whose root is <navigation>) under R.navigation as well.
navs=$(grep -l "^<navigation" "$root"/src/main/res/xml/*.xml 2>/dev/null | xargs -r -n1 basename | sed 's/\.xml$//')
if [ -n "$navs" ]; then
  r="$t/generated-sources/r/com/firsthulltrains/R.java"
  { sed '$d' "$r"
    echo "    public static final class navigation {"
    for n in $navs; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"
    echo "}"; } > "$r.new" && mv "$r.new" "$r"
fi
cat > "$t/robolectric-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.firsthulltrains
P

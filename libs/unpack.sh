#!/bin/sh
# Unpacks each AAR in $1/aars: its res/ stays in $1/aar/NAME/res for aapt, its classes.jar
# (and libs/*.jar) go into $1/classes, or into $1/test-aar-classes for androidx.test's.
set -e
t=$1
rm -rf "$t/aar" "$t/test-aar-classes"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes"
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar)
  mkdir -p "$t/aar/$n"
  (cd "$t/aar/$n" && unzip -qo "$a")
  case "$n" in androidx.test.*) out="$t/test-aar-classes" ;; *) out="$t/classes" ;; esac
  for j in "$t/aar/$n/classes.jar" "$t/aar/$n"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && unzip -qo "$j" >/dev/null)
  done
done
# The app's R classes replace the libraries' own R classes.
find "$t/classes" -name 'R.class' -o -name 'R$*.class' | xargs rm -f
# Debian's aapt reads ids only in the <item type="id"> form.
find "$t/aar" -path '*/res/values*' -name '*.xml' | xargs sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
# Debian's aapt knows the platform's attributes up to API 29; core's android:lStar (API 31) becomes a
# private attribute of the same R name, which no colour state list here sets.
find "$t/aar" -path '*/res/values*' -name '*.xml' | xargs sed -i 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g'

#!/bin/bash
# Unpacks the androidx aars into the class folders and runs Debian's aapt over src/main/res and the aars' res:
# R sources, the resource apk and the test config through which Robolectric finds them.
set -e
T=target; A=$T/aar; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $A/x $T/generated-sources/r; mkdir -p $A/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(); pkgs=()
for f in $A/all/*.aar; do
  n=$(basename "$f" .aar); d=$A/x/$n; unzip -qo "$f" -d "$d"
  out=$T/test-classes; [ -f "$A/main/$n.aar" ] && out=$T/classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  [ "$out" = $T/classes ] || continue
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.tornelix.groundapp.shuttleexpress
END

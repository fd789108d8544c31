#!/usr/bin/env bash
# Runs in generate-test-sources: the AARs that only the tests bring go onto the test class path, and
# Robolectric is told where the app's binary resources and manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}; mkdir -p "$T"; T=$(cd "$T" && pwd)
mkdir -p $T/test-classes/com/android/tools
for aar in $T/test-aar-files/*.aar; do
  [ -e "$aar" ] || continue
  tmp=$(mktemp -d); unzip -qo "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  [ -f "$tmp/classes.jar" ] && (cd $T/test-classes && unzip -qo "$tmp/classes.jar" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/MANIFEST.MF" 2>/dev/null || true)
  rm -rf "$tmp"
done
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ej.easyjoy.wxpay.cn
PROPS

#!/usr/bin/env bash
# Runs in generate-sources (maven-antrun-plugin): unpacks the AndroidX/Material AARs, links the
# sources that compile into target/src-main (all of src/main/java and stubs/ less the files named
# in not-in-build.txt), and makes R for every R package the code imports with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}; mkdir -p "$T"; T=$(cd "$T" && pwd)
mkdir -p $T/classes $T/aar $T/generated-sources/r

# 1. AARs: classes.jar onto the class path, res/ kept for aapt.
pkgs=""
res_args=()
for aar in $T/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done2" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then (cd $T/classes && unzip -qo "../aar/$name/classes.jar" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/MANIFEST.MF" 2>/dev/null || true); fi
    if [ -d "$dir/res" ]; then
      grep -rl '<id name=' "$dir/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
    fi
    touch "$dir/.done2"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
    pkgs="$pkgs:$p"
  fi
done

# 2. The sources that compile.
rm -rf $T/src-main; mkdir -p $T/src-main
grep -vE '^\s*(#|$)' not-in-build.txt | awk '{print $1}' | sort -u > $T/not-in-build.paths || true
{ (cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|');
  [ -d stubs ] && find stubs -type f \( -name '*.kt' -o -name '*.java' \); } | sort \
  | comm -23 - $T/not-in-build.paths > $T/in-build.paths
while read -r f; do
  case "$f" in src/main/java/*) rel=${f#src/main/java/} ;; stubs/*) rel=${f#stubs/} ;; esac
  mkdir -p "$T/src-main/$(dirname "$rel")"
  ln -sf "$PWD/$f" "$T/src-main/$rel"
done < $T/in-build.paths

# 3. R: one set of ids under the app's R package and every other R package the code imports.
own="ej.easyjoy.easymirror:ej.easyjoy.common:ej.easyjoy.multicalculator.cn:ej.easyjoy.cal"
own="$own:com.velteria.nm:com.velteria.nm.account.ui:com.velteria.nm.app:com.velteria.nm.app.support"
own="$own:com.velteria.nm.carrier.cmcc:com.velteria.nm.providers:ej.easyjoy.ej.easyjoy.toolsoundtest"
own="$own:com.qq.e.union.tools:ej.easyfone.advert"
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --custom-package ej.easyjoy.wxpay.cn --extra-packages "$own$pkgs" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_

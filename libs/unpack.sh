#!/usr/bin/env bash
# Unpacks the AARs of target/aars.txt for the app module: classes and libs/*.jar into target/classes,
# res compiled by aapt2 into target/aar-res/, manifests into target/aar-manifests/. AARs outside
# androidx are jetified first. Skipped while the AAR list and this script are unchanged.
set -euo pipefail
cd "$(dirname "$0")/target"
sum=$(cat aars.txt ../unpack.sh ../Jetify.java | md5sum)
if [ -f unpack.stamp ] && [ "$(cat unpack.stamp)" = "$sum" ]; then exit 0; fi
rm -rf aar aar-res aar-manifests && mkdir -p aar aar-res aar-manifests classes
n=0; pairs=(); names=(); srcs=()
for f in $(tr ':' ' ' < aars.txt); do
    n=$((n + 1)); name=$(printf '%03d' $n)-$(basename "$f" .aar)
    names+=("$name")
    case "$f" in
        */androidx/*|*/com/google/*) srcs+=("$f") ;;
        *) pairs+=("$f" "aar/$name.aar"); srcs+=("aar/$name.aar") ;;
    esac
done
java -cp "$(cat tools.cp):$(cat compile.cp)" ../Jetify.java "${pairs[@]}"
for i in "${!names[@]}"; do
    name=${names[$i]}; d=aar/$name
    unzip -q -o "${srcs[$i]}" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*'
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o "aar-res/$name.zip"; fi
    cp "$d/AndroidManifest.xml" "aar-manifests/$name.xml"
done
echo "$sum" > unpack.stamp

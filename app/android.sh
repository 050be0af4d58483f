#!/usr/bin/env bash
# Android resource steps of the app module: merges the manifest with the libraries' manifests, compiles
# and links every module's res folder with Debian's aapt2 (against framework-res.apk), writes R for
# all packages, the ViewBinding classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
app=$PWD; libs=$app/../libs/target; t=$app/target
framework=/usr/share/android-framework-res/framework-res.apk
manifest_package=com.pellavia.www.company.fzzx
# res folder of each module -> its R package
declare -A modules=(
    [comm]=com.pellavia.comm [app]=$manifest_package [media]=$manifest_package.media
    [mine]=$manifest_package.mine [news]=$manifest_package.news [volunteer]=$manifest_package.volunteer
    [yxrm]=com.pellavia.www.company.yxrm
)
# classes too: kotlinc reads stale classes of the last build before the sources
rm -rf "$t/res" "$t/generated-sources/r" "$t/generated-sources/bindings" "$t/lib-r" "$t/classes"
mkdir -p "$t/res" "$t/generated-sources/r" "$t/generated-sources/bindings" "$t/lib-r" "$t/classes" "$t/test-classes/com/android/tools"
tools="$(cat "$libs/tools.cp"):$(cat "$libs/compile.cp")"

java -cp "$tools" com.android.manifmerger.Merger --main ../001_com/src/main/AndroidManifest.xml \
    --libs "$(ls ../00*_com/src/main/AndroidManifest-*.xml "$libs"/aar-manifests/*.xml 2>/dev/null | paste -sd:)" --property PACKAGE=$manifest_package \
    --remove-tools-declarations --out "$t/AndroidManifest.xml" > "$t/manifest-merger.log"

overlays=(); pairs=(); packages=()
for f in "$libs"/aar-res/*.zip; do overlays+=(-R "$f"); done
for m in "${!modules[@]}"; do
    for dir in ../00*_com/src/main/res-$m; do
        [ -d "$dir" ] || continue
        pairs+=("$dir=${modules[$m]}")
        if [ -n "$(ls -A "$dir")" ]; then
            aapt2 compile --dir "$dir" -o "$t/res/$m-$(basename "$(dirname "$(dirname "$(dirname "$dir")")")").zip"
        fi
    done
    [ "${modules[$m]}" = $manifest_package ] || packages+=("${modules[$m]}")
done
for f in "$t"/res/*.zip; do [ -f "$f" ] && overlays+=(-R "$f"); done
for f in "$libs"/aar-manifests/*.xml; do
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$f" | head -1)")
done
aapt2 link -o "$t/resources.ap_" -I $framework --manifest "$t/AndroidManifest.xml" --auto-add-overlay \
    --no-version-vectors --warn-manifest-validation $([ -d ../001_com/src/main/assets ] && echo -A ../001_com/src/main/assets) --java "$t/lib-r" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" "${overlays[@]}"

# R of the app's own packages is compiled with the app; the libraries' R straight into classes.
for p in $manifest_package "${modules[@]}"; do
    d=${p//.//}
    if [ -f "$t/lib-r/$d/R.java" ]; then
        mkdir -p "$t/generated-sources/r/$d" && mv "$t/lib-r/$d/R.java" "$t/generated-sources/r/$d/"
    fi
done
find "$t/lib-r" -name R.java > "$t/lib-r.txt"
javac -nowarn -d "$t/classes" @"$t/lib-r.txt"

java BindingGen.java "$t/generated-sources/bindings" ../001_com/src/main/java:../002_com/src/main/java "${pairs[@]}"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$t/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$manifest_package
EOT

#!/bin/bash
# Run by Maven at generate-sources (pom.xml). Maven puts no .aar on a class path, so this unpacks
# each aar of target/deps.txt: its classes go to target/classes through build/Remap.java (support 28
# wants android.arch.lifecycle, served only as androidx.lifecycle), and its res joins aapt's, which
# makes the app's R, each library's R and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes/com/android/tools $T/generated-sources/r
jars=(); res=(); pkgs=(); asm=(); n=0
for f in $(tr ':' '\n' < $T/deps.txt); do
    case "$f" in
        *.aar)
            n=$((n + 1)); d=$T/aar/$n-$(basename "$f" .aar)
            unzip -qo "$f" -d "$d"
            [ -f "$d/classes.jar" ] && jars+=("$d/classes.jar")
            for j in "$d"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
            if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
                res+=(-S "$d/res")
                pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
            fi ;;
        */androidx/lifecycle/*|*/androidx/arch/*) jars+=("$f") ;;
        */org/ow2/asm/asm/*|*/org/ow2/asm/asm-commons/*) asm+=("$f") ;;
    esac
done
java -cp "$(IFS=:; echo "${asm[*]}")" build/Remap.java $T/classes "${jars[@]}"
rm -rf $T/classes/META-INF
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.survive.rupiahkilat
PROPS

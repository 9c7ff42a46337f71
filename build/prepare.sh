#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar into classes and resources,
# then has aapt make R for the app, the libraries and com.galvofen.common (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# mosby's mvp aar is built on the support library: rewrite it to androidx once.
if [ ! -f $T/aar/mvp.aar ]; then
  mvn -q -B -f build/jetifier/pom.xml dependency:copy-dependencies -Dmdep.stripVersion=true \
      -DoutputDirectory="$PWD/$T/jetifier"
  java -cp "$T/jetifier/*" build/jetifier/Jetify.java $T/jetifier/mvp.aar $T/aar/mvp.aar
fi

mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=() packages=(com.galvofen.common)
for aar in $T/aar/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # what aapt (v1) can't read, brought into its older form
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/classes
    done
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galvofen.ubox
PROPS

#!/usr/bin/env bash
# Android resources for the Maven build (run by maven-antrun-plugin, phase generate-sources).
# Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes go to target/classes,
# its res/ is rewritten into a form Debian's aapt (v1) reads. Then aapt compiles the app's resources
# with the libraries' into target/resources.ap_ and writes R.java for the app and each library, and
# Robolectric is pointed at the result through com/android/tools/test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# Dependents before their dependencies, so that a library's own values win over what it builds on.
ORDER="material navigation-ui navigation-fragment navigation-runtime navigation-common appcompat
  appcompat-resources constraintlayout viewpager2 recyclerview fragment activity coordinatorlayout drawerlayout
  transition vectordrawable-animated vectordrawable core"
ordered() {
  local all name first=() rest=()
  all=$(ls "$T"/aars/*.aar)
  for name in $ORDER; do
    for f in $all; do [[ $(basename "$f") =~ ^$name-[0-9] ]] && first+=("$f"); done
  done
  for f in $all; do [[ " ${first[*]} " == *" $f "* ]] || rest+=("$f"); done
  printf '%s\n' "${first[@]}" "${rest[@]}"
}

RES_ARGS=()
PACKAGES=()
for aar in $(ordered); do
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1: <id name=".."/> -> <item type="id" name=".."/>; no format on android: attrs.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g' {} +
    # aapt v1: a forward reference @id/x must be written @+id/x.
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$dir/res")
    PACKAGES+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# The app's own resources, with the same forward-reference rewrite in a copy.
rm -rf "$T/app-res" && cp -r src/main/res "$T/app-res"
find "$T/app-res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -F "$T/resources.ap_" -S "$T/app-res" "${RES_ARGS[@]}" \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dornetro.onlinestore
EOF

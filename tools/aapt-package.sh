#!/bin/bash
# Run by exec-maven-plugin in generate-sources, cwd = project basedir.
# Input : target/aar-files/*.aar       AARs of the app (compile/runtime scope), copied by maven-dependency-plugin
#         target/test-aar-files/*.aar  AARs only the tests need (androidx.test:monitor ...), idem
# Output: target/classes/              classes.jar (+ libs/*.jar) of every app AAR -> javac + surefire classpath
#         target/test-classes/         classes.jar of every test-only AAR -> surefire classpath
#         target/generated-sources/r/  R.java of the app package + of every library package whose R is used
#         target/android/resources.ap_ compiled resources + assets (Robolectric: android_resource_apk)
# Env   : AAPT (default aapt), FRAMEWORK_RES (default Debian's API 29 framework-res.apk),
#         AAPT_SKIP_RES = extended regex of AAR names (e.g. '^material-') whose res/ is left out.
set -euo pipefail
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
rm -rf "$T/aar" "$T/test-aar" "$T/aar-res" "$T/generated-sources/r" "$T/android"
mkdir -p "$T/aar" "$T/test-aar" "$T/aar-res" "$T/generated-sources/r" "$T/android" "$T/classes" "$T/test-classes"

# plexus-archiver (dependency:unpack) has no 'aar' unarchiver: unzip here
for f in "$T"/aar-files/*.aar; do unzip -qo "$f" -d "$T/aar/$(basename "$f" .aar)"; done
for f in "$T"/test-aar-files/*.aar; do if [ -f "$f" ]; then unzip -qo "$f" -d "$T/test-aar/$(basename "$f" .aar)"; fi; done

unpack_jars() { # $1 = unpacked aar dir, $2 = destination class dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}

# aapt v1 (Android 10) rejects some aapt2-era constructs found in AAR res: rewrite a copy.
fix_res() { # $1 = src res dir, $2 = dest
  cp -r "$1" "$2"
  find "$2" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    {} +
  find "$2" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

RES_ARGS=()
PKGS=()
for d in "$T"/aar/*/; do
  d=${d%/}; n=$(basename "$d")
  unpack_jars "$d" "$T/classes"
  if [[ -n "${AAPT_SKIP_RES:-}" && "$n" =~ $AAPT_SKIP_RES ]]; then echo "leaving out res of $n"; continue; fi
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    fix_res "$d/res" "$T/aar-res/$n"
    RES_ARGS+=(-S "$T/aar-res/$n")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for d in "$T"/test-aar/*/; do if [ -d "$d" ]; then unpack_jars "${d%/}" "$T/test-classes"; fi; done

# aapt writes the app's whole R (~3 MB of source) into every --extra-packages package:
# only emit R for library packages whose R class some library class actually refers to.
SCAN="$T/aar/.classes.bin"
for d in "$T"/aar/*/; do if [ -f "$d/classes.jar" ]; then unzip -p "$d/classes.jar"; fi; done > "$SCAN"
USED=()
for p in "${PKGS[@]}"; do
  if grep -qaF "${p//.//}/R\$" "$SCAN"; then USED+=("$p"); fi
done
USED+=(org.litepal) # PrivacyActivity reads org.litepal.R.string.app_name
EXTRA=$(IFS=:; echo "${USED[*]}")

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_"

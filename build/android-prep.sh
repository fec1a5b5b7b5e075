#!/usr/bin/env bash
# Run by Maven in module build/deps (maven-antrun-plugin, phase generate-sources), after
# dependency:copy-dependencies(includeTypes=aar) copied every AAR (direct+transitive, all scopes) to target/aar-files.
#   args: $1 = build/deps basedir, $2 = directory that receives the merged classes (build/deps/target/classes)
#   env : APP_DIR (project root: src/main/AndroidManifest.xml + src/main/res), JAVA, ASM_CP (for Relocate.java)
# 1. unzips each AAR to target/aars/<groupId.artifactId-version>/ and patches its res for aapt1
# 2. "jetifies" AAR classes still compiled against android.support (build/jetifier.rules)
# 3. merges every classes.jar (+ libs/*.jar) into $2; META-INF/*.kotlin_module renamed per AAR (no collisions)
# 4. aapt (v1) over app res + every AAR res -> target/kala.ap_ and R.java (app + every library package)
set -euo pipefail
BASEDIR="$1"; T="$BASEDIR/target"
AARS="$T/aars"; OUTCLS="${2:-$T/aar-classes}"; GEN="$T/generated-sources/r"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
APP_PKG=com.dorlaren.kala

mkdir -p "$OUTCLS" "$GEN" "$AARS"
# up-to-date check: nothing newer than the last resource apk -> nothing to do
if [ -f "$T/kala.ap_" ] && [ -d "$OUTCLS/androidx" ] && \
   [ -z "$(find "$T/aar-files" "$APP_DIR/src/main/res" "$APP_DIR/src/main/AndroidManifest.xml" "$BASEDIR/../android-prep.sh" -newer "$T/kala.ap_" -print -quit)" ]; then
  echo "android-prep: up to date"; exit 0
fi
# unzip every AAR copied by dependency:copy-dependencies (includeTypes=aar) into target/aars/<groupId.artifactId-version>/
for f in "$T"/aar-files/*.aar; do
  dir="$AARS/$(basename "$f" .aar)"
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -q -o "$f")
    # aapt1 compatibility fixes for AAR values written by newer AGP/aapt2:
    #  - <id name="x"/>                      -> <item type="id" name="x"/>
    #  - <attr name="android:foo" format=".."> inside declare-styleable -> drop format (else "already defined")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
        s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g;
        s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g;'
      #  - forward references "@id/x" in layouts/xml (aapt2 accepts, aapt1 wants the id declared first) -> "@+id/x"
      find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
    fi
  fi
done
resdirs=(); pkgs=(); assetdirs=()
# mini-jetifier: AARs still compiled against android.support (e.g. refresh-layout-kernel 2.0.6)
jet=()
for j in "$AARS"/*/classes.jar; do
  [ -f "$j.jetified" ] && continue
  if [ "$(unzip -p "$j" | grep -acE 'android/support/(annotation|design|v4/view|v4/content|v4/widget|v7)/')" != 0 ]; then jet+=("$j" "$j"); fi
  touch "$j.jetified"
done
if [ ${#jet[@]} -gt 0 ]; then
  echo "jetifying: ${jet[*]}"
  "${JAVA:-java}" -cp "$ASM_CP" "$BASEDIR/../Relocate.java" "$BASEDIR/../jetifier.rules" "${jet[@]}"
fi

for d in "$AARS"/*/; do
  d="${d%/}"; name="$(basename "$d")"
  # --- classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    tmp="$T/aar-tmp/$name"; rm -rf "$tmp"; mkdir -p "$tmp"
    (cd "$tmp" && unzip -q -o "$j")
    if ls "$tmp"/META-INF/*.kotlin_module >/dev/null 2>&1; then
      for km in "$tmp"/META-INF/*.kotlin_module; do mv "$km" "$tmp/META-INF/${name}__$(basename "$km")"; done
    fi
    rm -f "$tmp/META-INF/MANIFEST.MF"
    cp -r "$tmp"/. "$OUTCLS"/
    rm -rf "$tmp"
  done
  # --- resources / package names
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=("$d/res")
    [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  fi
  [ -d "$d/assets" ] && assetdirs+=("$d/assets")
done
rm -rf "$T/aar-tmp"

# unique package list
extra="$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$APP_DIR/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK"
      -S "$APP_DIR/src/main/res")
for r in "${resdirs[@]}"; do args+=(-S "$r"); done
[ -d "$APP_DIR/src/main/assets" ] && args+=(-A "$APP_DIR/src/main/assets")
args+=(--extra-packages "$extra" -J "$GEN" -F "$T/kala.ap_")
echo "aapt ${args[*]}" > "$T/aapt-command.txt"
aapt "${args[@]}"
echo "android-prep: ${#resdirs[@]} AAR res dirs, packages: $extra" 

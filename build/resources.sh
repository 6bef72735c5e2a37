#!/usr/bin/env bash
# Links the app's resources with those of its AARs using Debian's aapt, as the Android build would:
# unpacks each AAR's classes onto the class paths, pins the committed R.java's numbers, makes the
# library packages' R classes and the binary resource table that Robolectric reads.
# Called by Maven (generate-sources) from the project folder with the build folder and framework-res.apk.
set -euo pipefail
mkdir -p "${1:-target}"
build=$(cd "${1:-target}" && pwd)
framework=${2:-/usr/share/android-framework-res/framework-res.apk}
t=$build/aapt
rm -rf "$t" $build/generated-sources/r $build/aar $build/aar-test
for f in $build/aar-files/main/*.aar $build/aar-files/test/*.aar; do
  out=$build/aar; [[ $f == */test/* ]] && out=$build/aar-test
  mkdir -p "$out/$(basename "$f" .aar)" && unzip -qo "$f" -d "$out/$(basename "$f" .aar)"
done
mkdir -p "$t/res" "$t/pins/values" "$t/libids/values" "$t/assets" $build/classes $build/test-classes $build/generated-sources/r

# classes of each AAR: runtime ones onto both class paths, test ones onto the test class path
for dir in $build/aar/* $build/aar-test/*; do
  [ -d "$dir" ] || continue
  out=$build/classes; [[ $dir == $build/aar-test/* ]] && out=$build/test-classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done

packages=()
for dir in $build/aar/*; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.ralvilia.imagetopdf.converter ] && packages+=("$pkg")
  [ -d "$dir/res" ] && cp -r "$dir/res" "$t/res/$(basename "$dir")"
  [ -f "$dir/R.txt" ] && awk '$2 == "id" {print $3}' "$dir/R.txt" >> "$t/libids.txt"
done

python3 - "$t" <<'PY'
import os, re, sys
t = sys.argv[1]
# aapt1 reads neither <id name=".."/> nor a format on an android: attr
for root, _, files in os.walk(os.path.join(t, "res")):
    for f in files:
        if not (f.endswith(".xml") and os.path.basename(root).startswith("values")):
            continue
        p = os.path.join(root, f)
        s = open(p, encoding="utf-8").read()
        n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        n = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', n)
        n = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', n)
        if n != s:
            open(p, "w", encoding="utf-8").write(n)
# ids the AARs' layouts use before they define them
ids = sorted(set(open(os.path.join(t, "libids.txt")).read().split())) if os.path.exists(os.path.join(t, "libids.txt")) else []
with open(os.path.join(t, "libids/values/ids.xml"), "w") as o:
    o.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in ids) + "</resources>\n")
# the committed R.java's numbers, pinned for every entry that src/main/res defines
r = open("src/main/java/com/ralvilia/imagetopdf/converter/R.java", encoding="utf-8").read()
defined = set()
for root, _, files in os.walk("src/main/res"):
    kind = os.path.basename(root).split("-")[0]
    for f in files:
        p = os.path.join(root, f)
        if kind == "values":
            for tag, name in re.findall(r'<(\w+)[^>]*?\bname="([^"]+)"', open(p, encoding="utf-8").read()):
                if tag == "item":
                    continue
                defined.add((tag.replace("declare-styleable", "styleable"), name.replace(".", "_")))
        else:
            defined.add((kind, f.split(".")[0]))
out = ["<resources>"]
for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n  \}", r, re.S):
    for name, value in re.findall(r"int (\w+) = (0x[0-9a-f]+);", body):
        if kind == "id":
            out.append('  <item type="id" name="%s"/>' % name)
        elif (kind, name) not in defined:
            continue
        xml_name = name.replace("_", ".") if kind == "style" else name
        out.append('  <public type="%s" name="%s" id="%s"/>' % (kind, xml_name, value))
out.append("</resources>")
open(os.path.join(t, "pins/values/public.xml"), "w").write("\n".join(out) + "\n")
PY

res_args=(-S src/main/res -S "$t/pins" -S "$t/libids")
for d in "$t"/res/*; do res_args+=(-S "$d"); done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -F "$t/resources.ap_" -J $build/generated-sources/r --extra-packages "$extra"
# the app's own R is the committed one
rm -f $build/generated-sources/r/com/ralvilia/imagetopdf/converter/R.java

# what Robolectric reads: the linked resources and the manifest
mkdir -p $build/test-classes/com/android/tools
cat > $build/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
android_custom_package=com.ralvilia.imagetopdf.converter
PROPS

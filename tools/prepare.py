#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, compiles the
resources with Debian's aapt v1 into R sources and target/resources.ap_, writes Robolectric's
test_config.properties and builds the native stand-in stubs/libcms_sec for this machine.
Argument: the JDK home (for the JNI headers)."""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
java_home = sys.argv[1]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
classes, aar_dir = os.path.join(target, "classes"), os.path.join(target, "aars")
gen_res, assets = os.path.join(target, "gen-res"), os.path.join(target, "assets")
r_out = os.path.join(target, "generated-sources", "r")
for d in (classes, aar_dir, assets, r_out, os.path.join(gen_res, "values")):
    os.makedirs(d, exist_ok=True)


def fix_values(text):
    """Rewrites the AAR values XML that aapt v1 does not take."""
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen, out = set(), []
        for line in re.split(r"(?=<attr\b)", m.group(0)):
            n = re.match(r"<attr\b[^>]*\bname=\"([^\"]+)\"", line)
            if n:
                if n.group(1) in seen:
                    # drop the repeated attr, with its enum/flag body when it has one
                    line = re.sub(r"^<attr\b[^>]*?(/>|>.*?</attr>)", "", line, flags=re.S)
                seen.add(n.group(1))
                line = re.sub(r"^<attr\s+format=\"[^\"]*\"\s+name=\"(android:[^\"]+)\"\s*/>", r'<attr name="\1"/>', line)
                line = re.sub(r"^<attr\s+name=\"(android:[^\"]+)\"\s+format=\"[^\"]*\"\s*/>", r'<attr name="\1"/>', line)
            out.append(line)
        return "".join(out)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)


packages, res_dirs, ids = [], [], set()
aars = [p for p in open(os.path.join(target, "aar-paths.txt")).read().strip().split(os.pathsep) if p]
for aar in aars:
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF")])
        for f in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            with open(f, encoding="utf-8") as fh:
                text = fh.read()
            with open(f, "w", encoding="utf-8") as fh:
                fh.write(fix_values(text))
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    packages.append(re.search(r"package=\"([^\"]+)\"", manifest).group(1))
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))
        for f in glob.glob(os.path.join(out, "res", "*", "*.xml")):
            ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", open(f, encoding="utf-8").read()))
    if os.path.isdir(os.path.join(out, "assets")):
        shutil.copytree(os.path.join(out, "assets"), assets, dirs_exist_ok=True)

with open(os.path.join(gen_res, "values", "aar_ids.xml"), "w") as fh:
    fh.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
       "-S", os.path.join(base, "src/main/res"), "-S", gen_res]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-A", assets, "-I", FRAMEWORK, "-J", r_out, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

# One app R with non-final nested classes; each library package gets an R whose classes extend it.
app_r = os.path.join(r_out, "com", "example", "cmsplayer", "R.java")
text = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", open(app_r, encoding="utf-8").read())
open(app_r, "w", encoding="utf-8").write(text)
kinds = re.findall(r"public static class (\w+) \{", text)
for pkg in sorted(set(packages) - {"com.example.cmsplayer"}):
    d = os.path.join(r_out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    body = "".join(f"    public static final class {k} extends com.example.cmsplayer.R.{k} {{}}\n" for k in kinds)
    open(os.path.join(d, "R.java"), "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")

tools = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(tools, exist_ok=True)
with open(os.path.join(tools, "test_config.properties"), "w") as fh:
    fh.write(f"android_resource_apk={target}/resources.ap_\n"
             f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
             f"android_merged_assets={assets}\n"
             "android_custom_package=com.example.cmsplayer\n")

native = os.path.join(target, "native")
os.makedirs(native, exist_ok=True)
subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", os.path.join(java_home, "include"),
                "-I", os.path.join(java_home, "include", "linux"), os.path.join(base, "stubs/libcms_sec/cms_sec.c"),
                "-o", os.path.join(native, "libcms_sec.so")], check=True)

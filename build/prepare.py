#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Links src/main/java less the patterns of excluded-sources.txt into target/included-src.
2. Unpacks each AAR's classes.jar and libs/*.jar onto the class path (target/classes, test AARs to
   target/test-classes), since Maven puts no AAR on a class path.
3. Makes R and resources.ap_ with Debian's aapt from src/main/res and the AARs' res (patched copies that
   aapt v1 can read), then an R class for each AAR package with the fields of its R.txt.
4. Writes Robolectric's com/android/tools/test_config.properties.
5. Relocates the Parcelize compiler plugin, which is published for the embeddable compiler only
   (org.jetbrains.kotlin.com.intellij), to the plain compiler that kotlin-maven-plugin runs (com.intellij).
"""
import glob, hashlib, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src/main/java")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
APP_ASSETS = os.path.join(ROOT, "src/main/assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.soldevex.jp"
MAX_API = 29


def patterns():
    out = []
    path = os.path.join(ROOT, "excluded-sources.txt")
    if os.path.exists(path):
        for line in open(path):
            line = line.split("#", 1)[0].strip()
            if line:
                out.append(line)
    return out


def pattern_regex(p):
    rx = "^" + re.escape(p).replace(r"\*\*/", "(?:.*/)?").replace(r"\*\*", ".*").replace(r"\*", "[^/]*").replace(r"\?", "[^/]") + "$"
    return re.compile(rx)


def link_sources():
    pats = [(p, pattern_regex(p)) for p in patterns()]
    dest = os.path.join(T, "included-src")
    wanted = set()
    for dp, _, fn in os.walk(SRC):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), SRC)
            if not f.endswith((".kt", ".java")):
                continue
            if any(rx.match(rel) or (p.endswith("/") and rel.startswith(p)) for p, rx in pats):
                continue
            wanted.add(rel)
    for dp, _, fn in os.walk(dest):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(dp, f))
    for rel in wanted:
        d = os.path.join(dest, rel)
        src = os.path.join(SRC, rel)
        # A link copied with target/ from another checkout points at that checkout's file: re-point it.
        if os.path.islink(d) and os.readlink(d) != src:
            os.remove(d)
        if not os.path.islink(d):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            os.symlink(src, d)
    print(f"prepare: {len(wanted)} source files in the build")


def unpack_aars(folder, classes, skip=()):
    done = []
    for aar in sorted(glob.glob(os.path.join(T, folder, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        out = os.path.join(T, "aar", name)
        stamp = os.path.join(classes, ".aars", name)  # per class folder: a cleaned folder gets its jars again
        if not os.path.exists(stamp):
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            if info.filename.startswith("META-INF/") and not info.filename.startswith("META-INF/services/") \
                                    and not info.filename.endswith(".kotlin_module"):
                                continue
                            z.extract(info, classes)
            open(stamp, "w").close()
        done.append(name)
    return done


def aar_package(name):
    m = os.path.join(T, "aar", name, "AndroidManifest.xml")
    if os.path.exists(m):
        mm = re.search(r'package="([^"]+)"', open(m, errors="replace").read())
        if mm:
            return mm.group(1)
    return None


# --- patched copies of AAR resources that aapt v1 can read -------------------------------------------------

DROP_ANDROID_ATTRS = ("lStar",)


def api_of(folder):
    m = re.search(r"-v(\d+)(?:$|-)", folder)
    return int(m.group(1)) if m else 0


def patch_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">(\s*-?[\d.]+%p?\s*)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    for a in DROP_ANDROID_ATTRS:
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, "", text)
        text = re.sub(r'\s*<attr name="android:%s"[^>]*/>' % a, "", text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for am in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)|<!--.*?-->|\s+', body, re.S):
            s = am.group(0)
            nm = re.search(r'name="([^"]+)"', s) if s.startswith("<attr") else None
            if nm:
                if nm.group(1) in seen:
                    continue
                seen.add(nm.group(1))
                if nm.group(1).startswith("android:"):
                    s = re.sub(r'\s+format="[^"]*"', "", s)
            out.append(s)
        return m.group(1) + "".join(out) + m.group(3)

    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    return text


def collect_macros(res):
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8", errors="replace").read()):
            macros[m.group(1)] = m.group(2).strip()
    return macros


def patch_res(name, res_in, res_out):
    macros = collect_macros(res_in)

    def unmacro(t):
        for _ in range(5):
            t2 = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            if t2 == t:
                break
            t = t2
        return t

    for folder in sorted(os.listdir(res_in)):
        if api_of(folder) > MAX_API:
            continue
        src = os.path.join(res_in, folder)
        if not os.path.isdir(src):
            continue
        dst = os.path.join(res_out, folder)
        os.makedirs(dst, exist_ok=True)
        for f in sorted(os.listdir(src)):
            sp, dp = os.path.join(src, f), os.path.join(dst, f)
            if not f.endswith(".xml"):
                shutil.copyfile(sp, dp)
                continue
            text = open(sp, encoding="utf-8", errors="replace").read()
            if macros:
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                text = unmacro(text)
            if folder.startswith("values"):
                text = patch_values(text)
            else:
                if folder.startswith("layout"):
                    text = re.sub(r'"@id/', '"@+id/', text)
                for a in DROP_ANDROID_ATTRS:
                    text = re.sub(r'\s+android:%s="[^"]*"' % a, "", text)
                if "<aapt:attr" in text:
                    text = extract_inline(text, f[:-4], dst)
            open(dp, "w", encoding="utf-8").write(text)


def extract_inline(text, base, folder):
    """Moves each inline <aapt:attr name="X"><drawable/></aapt:attr> into a file of its own."""
    count = [0]

    def one(t):
        m = None
        for mm in re.finditer(r'<aapt:attr name="([^"]+)">', t):
            m = mm  # innermost last opening without a nested one after it
        if not m:
            return None
        end = t.index("</aapt:attr>", m.end())
        inner = t[m.end():end].strip()
        count[0] += 1
        fname = f"{base}__{count[0]}"
        root_tag = re.match(r"<([\w:.]+)", inner).group(1)
        ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
        if "aapt:" in inner:
            ns += ' xmlns:aapt="http://schemas.android.com/aapt"'
        inner = re.sub(r"^<%s" % re.escape(root_tag), "<%s%s" % (root_tag, ns), inner, count=1)
        open(os.path.join(folder, fname + ".xml"), "w", encoding="utf-8").write('<?xml version="1.0" encoding="utf-8"?>\n' + inner + "\n")
        attr = m.group(1)
        t = t[:m.start()] + t[end + len("</aapt:attr>"):]
        # put the reference on the enclosing element
        start = t.rfind("<", 0, m.start())
        while t[start + 1] in "/!":
            start = t.rfind("<", 0, start)
        tag_end = t.index(">", start)
        selfclose = t[tag_end - 1] == "/"
        pos = tag_end - 1 if selfclose else tag_end
        t = t[:pos] + f' {attr}="@drawable/{fname}"' + t[pos:]
        return t

    folder_drawable = os.path.join(os.path.dirname(folder), "drawable")
    os.makedirs(folder_drawable, exist_ok=True)
    folder = folder_drawable
    while True:
        r = one(text)
        if r is None:
            return text
        text = r


def app_r_packages():
    pk = {APP_PACKAGE}
    for dp, _, fn in os.walk(SRC):
        for f in fn:
            s = open(os.path.join(dp, f), errors="replace").read()
            for m in re.finditer(r"^import\s+([\w.]+)\.R\b", s, re.M):
                pk.add(m.group(1))
            # fully qualified uses such as app.ui.R.string.x
            for m in re.finditer(r"(?<![\w.])((?:[a-z_][a-z0-9_]*\.)*[a-z_][a-z0-9_]*)\.R\.(?:string|id|drawable|color|dimen|layout|font|array|styleable|plurals|style|attr|navigation|anim|menu|integer|xml|raw|mipmap|bool)\b", s):
                if m.group(1) != "android":
                    pk.add(m.group(1))
    return pk


def run_aapt(libs):
    lib_res = []
    for name in libs:
        res_in = os.path.join(T, "aar", name, "res")
        if not os.path.isdir(res_in) or not os.listdir(res_in):
            continue
        res_out = os.path.join(T, "aar-res", name)
        stamp = os.path.join(res_out, ".patched")
        if not os.path.exists(stamp):
            shutil.rmtree(res_out, ignore_errors=True)
            patch_res(name, res_in, res_out)
            open(stamp, "w").close()
        lib_res.append((name, res_out))

    def prio(item):
        n = item[0]
        for i, p in enumerate(("com.google.android.material", "androidx.appcompat", "androidx.core")):
            if n.startswith(p):
                return (1 + i * 2 if i else 0, n)
        return (1, n)

    lib_res.sort(key=prio)
    packages = sorted(app_r_packages())
    gen_raw = os.path.join(T, "r-raw")
    key = hashlib.sha1()
    for d in [APP_RES, APP_ASSETS] + [r for _, r in lib_res]:
        for dp, _, fn in os.walk(d):
            for f in sorted(fn):
                p = os.path.join(dp, f)
                key.update(p.encode())
                key.update(str(os.path.getmtime(p)).encode())
    key.update(open(MANIFEST, "rb").read())
    key.update(" ".join(packages).encode())
    stamp = os.path.join(gen_raw, ".key")
    ap = os.path.join(T, "resources.ap_")
    if os.path.exists(stamp) and open(stamp).read() == key.hexdigest() and os.path.exists(ap):
        return packages, gen_raw
    shutil.rmtree(gen_raw, ignore_errors=True)
    os.makedirs(gen_raw)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST, "-I", FRAMEWORK,
           "-m", "-J", gen_raw, "-F", ap, "--extra-packages", ":".join(p for p in packages if p != APP_PACKAGE) or APP_PACKAGE,
           "-S", APP_RES]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    for _, r in lib_res:
        cmd += ["-S", r]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("prepare: aapt failed")
    open(stamp, "w").write(key.hexdigest())
    return packages, gen_raw


def parse_r(path):
    """type -> name -> value text (int literal or array initialiser)"""
    out = {}
    text = open(path).read()
    for cm in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        fields = out.setdefault(cm.group(1), {})
        for fm in re.finditer(r"public static final int(\[\])? (\w+)\s*=\s*(\{.*?\}|[^;]+);", cm.group(2), re.S):
            fields[fm.group(2)] = fm.group(3).strip()
    return out


def write_r(packages, gen_raw):
    out_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(out_dir, ignore_errors=True)
    os.makedirs(out_dir)
    for p in packages:
        src = os.path.join(gen_raw, *p.split("."), "R.java")
        dst = os.path.join(out_dir, *p.split("."), "R.java")
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copyfile(src, dst)
    main = parse_r(os.path.join(gen_raw, *APP_PACKAGE.split("."), "R.java"))
    for name in sorted(os.listdir(os.path.join(T, "aar"))):
        pkg = aar_package(name)
        rtxt = os.path.join(T, "aar", name, "R.txt")
        if not pkg or pkg in packages or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        dst = os.path.join(out_dir, *pkg.split("."), "R.java")
        types = {}
        if os.path.exists(dst):
            continue
        for line in open(rtxt):
            parts = line.strip().split(" ", 3)
            if len(parts) < 4:
                continue
            kind, typ, fname, value = parts
            v = main.get(typ, {}).get(fname)
            if v is None:
                v = value if kind == "int" else value.replace(" ", "")
            types.setdefault(typ, []).append((kind, fname, v))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        with open(dst, "w") as w:
            w.write(f"package {pkg};\n\npublic final class R {{\n")
            for typ, fields in types.items():
                w.write(f"    public static final class {typ} {{\n")
                for kind, fname, v in fields:
                    jt = "int[]" if kind == "int[]" else "int"
                    w.write(f"        public static final {jt} {fname} = {v};\n")
                w.write("    }\n")
            w.write("}\n")


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as w:
        w.write(f"android_merged_manifest={MANIFEST}\n")
        w.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        w.write(f"android_custom_package={APP_PACKAGE}\n")


def relocate_class(data, old, new):
    """Rewrites the UTF-8 entries of a class file's constant pool."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for o, w in zip(old, new):
                s = s.replace(o, w)
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def relocate_parcelize():
    src = os.path.join(T, "kotlin-plugins", "kotlin-parcelize-compiler-2.1.20.jar")  # copied by Maven (copy-parcelize)
    dst = os.path.join(T, "kotlin-plugins", "parcelize-compiler.jar")
    if os.path.exists(dst) or not os.path.exists(src):
        return
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    old, new = [b"org/jetbrains/kotlin/com/intellij/", b"org.jetbrains.kotlin.com.intellij."], [b"com/intellij/", b"com.intellij."]
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst + ".tmp", "w", zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename.endswith(".class"):
                data = relocate_class(data, old, new)
            elif info.filename.startswith("META-INF/services/"):
                for o, w in zip(old, new):
                    data = data.replace(o, w)
            zout.writestr(info.filename, data)
    os.replace(dst + ".tmp", dst)


def main():
    relocate_parcelize()
    link_sources()
    libs = unpack_aars("aars", os.path.join(T, "classes"))
    # A test library's other version of a main library's group (e.g. an older Room) is left out, so that the
    # tests run against the versions the app is compiled with.
    version = lambda name: re.search(r"-([0-9][^-]*(-[a-z0-9]+)?)$", name).group(1)
    group = lambda name: name[:-len(version(name)) - 1].rsplit(".", 1)[0]
    main_versions = {(group(n), version(n)) for n in libs}
    main_groups = {g for g, _ in main_versions}
    test_only = [os.path.basename(a)[:-4] for a in glob.glob(os.path.join(T, "aars-test", "*.aar"))]
    unpack_aars("aars-test", os.path.join(T, "test-classes"),
                skip=set(libs) | {n for n in test_only if group(n) in main_groups and (group(n), version(n)) not in main_versions})
    packages, gen_raw = run_aapt(libs)
    write_r(packages, gen_raw)
    test_config()


if __name__ == "__main__":
    main()

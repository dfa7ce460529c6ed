#!/usr/bin/env python3
"""Build step (generate-sources) of the Maven build; there is no Android Gradle plugin here.

1. target/src-main: src/main/java without the files of the pom's exclude list (symbolic links).
2. The classes of each AAR (classes.jar, libs/*.jar) go into target/classes, or target/test-classes
   for test-only AARs; META-INF/services files are merged.
3. Debian's aapt (installed with apt-get when missing) links src/main/res and the AARs' res against
   Debian's framework-res.apk into target/resources.ap_ and writes the app's R. The support
   library's resources that other libraries also define are linked under names of their own.
4. Each AAR package gets an R class with its own symbols at the values of the merged table (the
   support library's at those of its own copies).

    python3 scripts/android_prep.py <extra R packages, colon-separated> <exclude list>
"""
import fnmatch
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TARGET = "target"
GEN = os.path.join(TARGET, "generated-sources", "r")
SRC = os.path.join("src", "main", "java")


def sh(cmd, **kw):
    return subprocess.run(cmd, check=True, **kw)


def ensure_aapt():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK):
        return
    install = ["apt-get", "install", "-y", "-q", "aapt", "android-framework-res"]
    if os.geteuid() != 0:
        install = ["sudo"] + install
    if subprocess.run(install).returncode != 0:
        sh((["sudo"] if os.geteuid() != 0 else []) + ["apt-get", "update", "-q"])
        sh(install)


def link_sources(excludes):
    patterns = [p.strip() for p in excludes.splitlines() if p.strip() and not p.strip().startswith("#")]
    out = os.path.join(TARGET, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    left_out = 0
    for root, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), SRC)
            if any(fnmatch.fnmatchcase(rel, p) for p in patterns):
                left_out += 1
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join(root, f)), dst)
    print("android_prep: %d source files left out by the exclude list" % left_out)


def read_list(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unpack_aar(aar):
    # Named after the group folder too: android.arch.core:runtime and android.arch.lifecycle:runtime
    # share a file name.
    group = os.path.basename(os.path.dirname(os.path.dirname(os.path.dirname(aar))))
    d = os.path.join(TARGET, "aars", group + "-" + os.path.basename(aar)[:-4])
    stamp = os.path.join(d, ".unpacked")
    if not os.path.exists(stamp):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        open(stamp, "w").close()
    return d


def unpack_classes(aar_dir, out):
    jars = [os.path.join(aar_dir, "classes.jar")] + sorted(glob.glob(os.path.join(aar_dir, "libs", "*.jar")))
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                n = info.filename
                if info.is_dir() or n.endswith("module-info.class"):
                    continue
                if n.startswith("META-INF/") and not n.startswith("META-INF/services/") \
                        and not n.endswith(".kotlin_module"):
                    continue
                dst = os.path.join(out, n)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                data = z.read(n)
                if n.startswith("META-INF/services/") and os.path.exists(dst):
                    old = open(dst, "rb").read().decode().splitlines()
                    new = [line for line in data.decode().splitlines() if line not in old]
                    data = ("\n".join(old + new) + "\n").encode()
                with open(dst, "wb") as f:
                    f.write(data)


ATTR = re.compile(r"<attr\b([^>]*?)(/>|>(.*?)</attr>)", re.S)


# aapt 1 (API 29) rejects constructs that newer AARs use; each is rewritten to a form it takes.
def framework_public_attrs():
    cache = os.path.join(TARGET, "framework-public-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+): flags=0x40000000", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


def inline_macros(text, macros):
    return re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def fix_values(text, public, macros):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'<item type="id" name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)
    text = inline_macros(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text), macros)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
            if name.startswith("android:"):
                if name in seen:
                    return ""
                seen.add(name)
                return '<attr name="%s"/>' % name
            if name in seen:
                return ""
            seen.add(name)
            return a.group(0)
        return ATTR.sub(attr, m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)

    def newer(name):
        return name not in public
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: "" if newer(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<item name="android:(\w+)"\s*/>', lambda m: "" if newer(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: "" if newer(m.group(1)) else m.group(0), text)
    return text


def dedupe_attrs(text, defined):
    """Support library and AndroidX define many attrs under one name; the first definition stays
    and later ones become references (inside a styleable) or go (at the top level)."""
    spans = [(m.start(), m.end()) for m in re.finditer(r"<declare-styleable\b.*?</declare-styleable>", text, re.S)]
    out, last = [], 0
    for m in ATTR.finditer(text):
        attrs, _, body = m.groups()
        name = re.search(r'name="([^"]+)"', attrs).group(1)
        inside = any(a <= m.start() < b for a, b in spans)
        if name.startswith("android:") or (inside and not ("format=" in attrs or (body or "").strip())):
            continue
        if name in defined:
            out += [text[last:m.start()], '<attr name="%s"/>' % name if inside else ""]
            last = m.end()
        else:
            defined.add(name)
    return "".join(out) + text[last:]


def fix_xml(text, public, macros):
    text = inline_macros(text, macros)
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if m.group(1) not in public else m.group(0), text)
    return text


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def fixed_res(aar_dir, public, defined):
    res = os.path.join(aar_dir, "res")
    out = os.path.join(aar_dir, "res-fixed")
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()))
    for folder in sorted(os.listdir(res)):
        if api_level(folder) >= 30:
            continue
        for f in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, f), os.path.join(out, folder, f)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if f.endswith(".xml"):
                text = open(src, encoding="utf-8").read()
                if folder.startswith("values"):
                    text = dedupe_attrs(fix_values(text, public, macros), defined)
                else:
                    text = fix_xml(text, public, macros)
                with open(dst, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(src, dst)
    return out


SUPPORT = "android.support."
OWN = "support_"
VALUE = re.compile(r"<(string-array|integer-array|string|color|dimen|bool|integer|fraction|style|array|plurals"
                   r"|drawable|item)\b([^>]*)>")
REF = re.compile(r"@(\w+)/([\w.]+)")


def value_type(tag, attrs):
    m = re.search(r'\bname="([^"]+)"', attrs)
    if tag == "item":
        t = re.search(r'\btype="(\w+)"', attrs)
        tag = t.group(1) if t else None
    if not m or tag in (None, "id", "attr"):
        return None
    return ("array" if tag.endswith("array") else tag), m.group(1)


def definitions(res):
    """The (type, name) of each resource in a res folder, ids, attrs and styleables aside."""
    found = set()
    for folder in os.listdir(res):
        typ = folder.split("-")[0]
        for f in os.listdir(os.path.join(res, folder)):
            if typ != "values":
                found.add((typ, f.split(".")[0]))
                continue
            for tag, attrs in VALUE.findall(open(os.path.join(res, folder, f), encoding="utf-8").read()):
                found.add(value_type(tag, attrs))
    found.discard(None)
    return found


def own_res(res, renames, names):
    """A support library's resources with each one that an AndroidX library also defines under a name of
    its own (OWN + name), and its references to them pointed there, so that its code, which names its own
    classes in its layouts, gets its own copies. A renamed style, or one whose implied (dotted) parent is
    renamed, gets that parent explicitly."""
    out = res[:-len("res-fixed")] + "res-own"
    shutil.rmtree(out, ignore_errors=True)

    def new(typ, name):
        return OWN + name if (typ, name) in renames else name

    def value(m):
        tag, attrs = m.groups()
        key = value_type(tag, attrs)
        if not key:
            return m.group(0)
        end = "/" if attrs.endswith("/") else ""
        attrs = attrs[:len(attrs) - len(end)]
        if tag == "style" and "parent=" not in attrs and "." in key[1]:
            parent = key[1].rsplit(".", 1)[0]
            if ("style", parent) in names and (key in renames or ("style", parent) in renames):
                attrs += ' parent="@style/%s"' % new("style", parent)
        attrs = re.sub(r'\bparent="([\w.]+)"', lambda p: 'parent="%s"' % new("style", p.group(1)), attrs)
        return "<%s%s%s>" % (tag, attrs.replace('name="%s"' % key[1], 'name="%s"' % new(*key), 1), end)
    for folder in os.listdir(res):
        typ = folder.split("-")[0]
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            name, dot, ext = f.partition(".")
            dst = os.path.join(out, folder, (new(typ, name) if typ != "values" else name) + dot + ext)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(src, dst)
                continue
            text = REF.sub(lambda m: "@%s/%s" % (m.group(1), new(m.group(1), m.group(2))),
                           open(src, encoding="utf-8").read())
            if typ == "values":
                text = VALUE.sub(value, text)
            with open(dst, "w", encoding="utf-8") as fh:
                fh.write(text)
    return out


def aapt(res_dirs, extra_packages, asset_dirs):
    os.makedirs(GEN, exist_ok=True)
    symbols = os.path.join(TARGET, "r-txt")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join("src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-F", os.path.join(TARGET, "resources.ap_"), "-J", GEN, "--output-text-symbols", symbols]
    if extra_packages:
        cmd += ["--extra-packages", extra_packages]
    if os.path.isdir(os.path.join("src", "main", "assets")):
        cmd += ["-A", os.path.join("src", "main", "assets")]
    for d in asset_dirs:
        cmd += ["-A", d]
    for d in res_dirs:
        cmd += ["-S", d]
    sh(cmd)
    return os.path.join(symbols, "R.txt")


def read_symbols(path):
    table = {}
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_library_r(package, symbols, table, renames):
    by_type = {}
    for (typ, name), (jtype, _) in symbols.items():
        own = (typ, OWN + name) if package.startswith(SUPPORT) and (typ, name) in renames else (typ, name)
        value = table.get(own, (jtype, "{ }" if jtype == "int[]" else "0"))[1]
        by_type.setdefault(typ, []).append("    public static final %s %s = %s;" % (jtype, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        lines += sorted(by_type[typ])
        lines.append("  }")
    lines.append("}")
    path = os.path.join(GEN, package.replace(".", os.sep), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def package_of(aar_dir):
    manifest = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def main():
    extra_packages = sys.argv[1] if len(sys.argv) > 1 else ""
    excludes = sys.argv[2] if len(sys.argv) > 2 else ""
    link_sources(excludes)
    ensure_aapt()
    main_aars = read_list(os.path.join(TARGET, "aars-main.txt"))
    test_aars = [a for a in read_list(os.path.join(TARGET, "aars-test.txt")) if a not in main_aars]
    stamp = os.path.join(TARGET, "aars-unpacked.txt")
    wanted = "\n".join(main_aars + ["--"] + test_aars)
    dirs = {a: unpack_aar(a) for a in main_aars + test_aars}
    if not os.path.exists(stamp) or open(stamp).read() != wanted:
        for a in main_aars:
            unpack_classes(dirs[a], os.path.join(TARGET, "classes"))
        for a in test_aars:
            unpack_classes(dirs[a], os.path.join(TARGET, "test-classes"))
        with open(stamp, "w") as f:
            f.write(wanted)
    public = framework_public_attrs()
    res_dirs = [os.path.join("src", "main", "res")]
    res_stamp = os.path.join(TARGET, "aars-res-fixed.txt")
    wanted += "\n" + str(os.path.getmtime(__file__))
    fresh = os.path.exists(res_stamp) and open(res_stamp).read() == wanted
    defined = set()
    for f in glob.glob(os.path.join(res_dirs[0], "values*", "*.xml")):
        dedupe_attrs(open(f, encoding="utf-8").read(), defined)
    fixed = {}
    for a in main_aars:
        if fresh:
            r = os.path.join(dirs[a], "res-fixed")
            r = r if os.path.isdir(r) else None
        else:
            r = fixed_res(dirs[a], public, defined)
        if r:
            fixed[a] = r
    with open(res_stamp, "w") as f:
        f.write(wanted)
    # The support library and AndroidX define many resources under the same names.
    support = [a for a in fixed if (package_of(dirs[a]) or "").startswith(SUPPORT)]
    own = {a: definitions(fixed[a]) for a in support}
    others = {a: definitions(r) for a, r in fixed.items() if a not in own}
    names = set().union(*own.values(), *others.values())
    renames = set().union(*own.values()) & set().union(*others.values())
    res_dirs += [own_res(r, renames, names) if a in own else r for a, r in fixed.items()]
    renames = {(typ, name.replace(".", "_")) for typ, name in renames}
    # The AARs' assets (threetenabp's time-zone data) are merged into the app's, as Gradle does.
    asset_dirs = [d for d in (os.path.join(dirs[a], "assets") for a in main_aars) if glob.glob(os.path.join(d, "**", "*.*"), recursive=True)]
    table = read_symbols(aapt(res_dirs, extra_packages, asset_dirs))
    packages = {}
    for a in main_aars + test_aars:
        pkg, rtxt = package_of(dirs[a]), os.path.join(dirs[a], "R.txt")
        if pkg and pkg != "com.pridador.bbt" and os.path.exists(rtxt):
            packages.setdefault(pkg, {}).update(read_symbols(rtxt))
    for pkg, symbols in packages.items():
        write_library_r(pkg, symbols, table, renames)
    print("android_prep: %d AARs, %d library R classes" % (len(main_aars) + len(test_aars), len(packages)))


if __name__ == "__main__":
    main()

"""Unpacks each AAR in target/aars: classes.jar (and libs/*.jar) into target/classes, and a copy of
its res/ that Debian's aapt (API 29) can link: `<id name=".."/>` becomes `<item type="id" .../>`,
`format` is dropped from `android:` attrs inside styleables."""
import os, re, sys, zipfile

target = sys.argv[1]
for name in sorted(os.listdir(os.path.join(target, "aars"))):
    if not name.endswith(".aar"):
        continue
    aar = os.path.join(target, "aars", name)
    out = os.path.join(target, "aar", name[:-4])
    stamp = os.path.join(out, ".unpacked")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        continue
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(os.path.join(target, "classes"),
                             [n for n in z.namelist() if not n.startswith("META-INF/")])
    res = os.path.join(out, "res")
    if os.path.isdir(res) and any(os.scandir(res)):
        for root, _, files in os.walk(res):
            for f in files:
                src = os.path.join(root, f)
                dst = os.path.join(out, "res-fixed", os.path.relpath(src, res))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                data = open(src, "rb").read()
                if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    text = data.decode("utf-8")
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'(<attr [^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', text)
                    text = re.sub(r'(<attr )format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
                    data = text.encode("utf-8")
                open(dst, "wb").write(data)
    open(stamp, "w").close()

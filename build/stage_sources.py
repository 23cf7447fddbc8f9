"""Stages the sources to compile into target/staged: src/main/java and stubs/ less the pom's
exclude list (EXCLUDED_SOURCES: paths under src/main/java, or stubs/... for a stand-in; "none"
stages everything), plus the
R classes that aapt generated."""
import os, shutil, sys

target = sys.argv[1]
out = sys.argv[2] if len(sys.argv) > 2 else "staged"
excluded = set(os.environ.get("EXCLUDED_SOURCES", "").split())
excluded.discard("none")
staged = os.path.join(target, out)
shutil.rmtree(staged, ignore_errors=True)
count = 0
for root_dir in ("src/main/java", "stubs", os.path.join(target, "generated-sources/r")):
    for root, _, files in os.walk(root_dir):
        for f in files:
            src = os.path.join(root, f)
            rel = os.path.relpath(src, root_dir)
            if (root_dir == "src/main/java" and rel in excluded) or (root_dir == "stubs" and "stubs/" + rel in excluded):
                continue
            dst = os.path.join(staged, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(src, dst)
            count += 1
print(f"staged {count} source files, {len(excluded)} excluded")

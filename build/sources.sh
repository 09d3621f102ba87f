#!/bin/sh
# Gathers what the build compiles into $2/src: src/main/java less the files named in
# build/left-out.txt (one path a line, relative to src/main/java; # starts a comment, also after a path), and stubs/java.
set -e
root=$1; t=$2
rm -rf "$t/src"
mkdir -p "$t/src"
sed 's/[[:space:]]*#.*$//' "$root/build/left-out.txt" | sed '/^[[:space:]]*$/d' > "$t/left-out.list"
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | grep -vxF -f "$t/left-out.list" > "$t/included.list" || true)
(cd "$root/src/main/java" && tar -cf - -T "$t/included.list") | tar -xf - -C "$t/src"
(cd "$root/stubs/java" && tar -cf - .) | tar -xf - -C "$t/src"

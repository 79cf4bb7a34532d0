#!/usr/bin/env python3
"""Compile the checkout in the current directory (mvn -o compile) round after round; every file with
a compiler error goes (back) onto README.md's left-out list, with its first error as the reason.
Stops when the build compiles. Logs: target/rounds/roundN.log ; errors per file: target/rounds/errors.txt
Usage: python3 build/left-out.py [--include PREFIX ...]
  --include PREFIX: first take every listed file whose path starts with PREFIX off the list (to try it).
       python3 build/left-out.py --once PREFIX ...
  --once: compile ONE round with those files taken off the list, write every error to target/rounds/errors.txt,
          then put README.md back as it was (to see all errors of a group of files that only compile together).
       python3 build/left-out.py --pass
  --pass: take every file off the list, then list again only the files with Kotlin errors, round by round, until
          kotlinc passes; write each round's errors to target/rounds/passN.txt (the javac errors are in the last one),
          then put README.md back as it was (to see which files a group waits on, and its Java errors)."""
import re, subprocess, sys, os, time
README = 'README.md'
START = '<!-- left-out list: read by build/android-prep.sh -->'
END = '<!-- end of left-out list -->'
def load():
    s = open(README).read()
    a, b = s.index(START) + len(START), s.index(END)
    items = {}
    for l in s[a:b].splitlines():
        m = re.match(r'- `([^`]+)`: (.*)', l)
        if m: items[m.group(1)] = m.group(2)
    return s, a, b, items
def save(items):
    s, a, b, _ = load()
    body = '\n' + '\n'.join(f'- `{p}`: {r}' for p, r in sorted(items.items())) + '\n'
    open(README, 'w').write(s[:a] + body + s[b:])
root = os.getcwd()
KT = re.compile(r'^\[ERROR\] file://' + re.escape(root) + r'/target/src-included/(\S+?\.kt)(?::\d+:\d+)? (.*)$')
JV = re.compile(r'^\[ERROR\] ' + re.escape(root) + r'/target/src-included/(\S+?\.java):\[\d+,\d+\] (.*)$')
args = sys.argv[1:]
if args[:1] == ['--once']:
    saved = open(README).read()
    _, _, _, items = load()
    for p in list(items):
        if any(p.startswith(x) for x in args[1:]): del items[p]
    save(items)
    os.makedirs('target/rounds', exist_ok=True)
    try:
        out = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True).stdout
    finally:
        open(README, 'w').write(saved)
    lines = [l for l in out.splitlines() if KT.match(l) or JV.match(l)]
    open('target/rounds/errors.txt', 'w').write('\n'.join(lines) + '\n')
    print(len(lines), 'errors in', len({(KT.match(l) or JV.match(l)).group(1) for l in lines}), 'files; see target/rounds/errors.txt')
    sys.exit(0)
if args[:1] == ['--pass']:
    saved = open(README).read()
    dropped = {}
    os.makedirs('target/rounds', exist_ok=True)
    try:
        for rnd in range(15):
            save(dropped)
            out = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True).stdout
            lines = sorted({l for l in out.splitlines() if KT.match(l) or JV.match(l)})
            open(f'target/rounds/pass{rnd}.txt', 'w').write('\n'.join(lines) + '\n')
            kt = {KT.match(l).group(1) for l in lines if KT.match(l)}
            print(f'round {rnd}: {len(kt)} files with Kotlin errors, {sum(1 for l in lines if JV.match(l))} javac errors', flush=True)
            if not kt: break
            dropped.update({f: 'x' for f in kt})
    finally:
        open(README, 'w').write(saved)
    sys.exit(0)
if args[:1] == ['--include']:
    _, _, _, items = load()
    for p in list(items):
        if any(p.startswith(x) for x in args[1:]): del items[p]
    save(items)
os.makedirs('target/rounds', exist_ok=True)
errs = open('target/rounds/errors.txt', 'w')
rnd = 0
while True:
    rnd += 1
    t = time.time()
    out = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True).stdout
    open(f'target/rounds/round{rnd}.log', 'w').write(out)
    if 'BUILD SUCCESS' in out:
        print('compiles after', rnd, 'rounds'); break
    _, _, _, items = load()
    new = {}
    for l in out.splitlines():
        m = KT.match(l) or JV.match(l)
        if m:
            errs.write(l + '\n')
            if m.group(1) not in items and m.group(1) not in new:
                msg = m.group(2).strip().rstrip('.').replace('`', "'")
                new[m.group(1)] = 'does not compile yet: ' + (msg[:140] if len(msg) <= 140 else msg[:137] + '...')
    errs.flush()
    print(f'round {rnd}: {len(new)} files left out, {time.time()-t:.0f}s: ' + ' '.join(sorted(new)[:8]) + (' ...' if len(new) > 8 else ''), flush=True)
    if not new:
        print(f'errors outside the list (see target/rounds/round{rnd}.log)'); sys.exit(1)
    items.update(new)
    save(items)

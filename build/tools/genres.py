#!/usr/bin/env python3
"""genres.py: writes src/main/res from the R names the code uses and from the ViewBinding
classes. Idempotent: every file it owns is rewritten; files it did not write are left alone.
usage: genres.py [-v]
"""
import os, re, sys, zlib, struct, hashlib, glob, shutil, collections, colorsys

REPO = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); JR = REPO + '/src/main/java'; RES = REPO + '/src/main/res'
VERB = '-v' in sys.argv
BIND_DIRS = ['app/binding', 'app/binding2', 'app/binding4', 'app/binding5', 'app/call/binding', 'app/ui/binding',
             'app/ui/binding2', 'app/ui/binding3', 'app/ui/binding4', 'app/ui/binding5', 'app/ui/binding6', 'ui/binding', 'viewbinding', 'app/room/binding']
# files that are not built (twins of another binding)
SKIP_BIND = {'app/binding/CircleAvatarBinding.2.java'}
RTYPES = 'anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|xml'
NUMTYPE = {0x01: 'anim', 0x04: 'attr', 0x06: 'color', 0x08: 'drawable', 0x09: 'id', 0x0c: 'layout', 0x11: 'raw', 0x12: 'string', 0x13: 'style'}
KEYWORDS = set('abstract assert boolean break byte case catch char class const continue default do double else enum extends final '
               'finally float for goto if implements import instanceof int interface long native new package private protected public '
               'return short static strictfp super switch synchronized this throw throws transient try void volatile while true false null'.split())
ANDROID_SHORT = ('android.widget.', 'android.view.', 'android.webkit.')
SINGLE_CHILD = {'ScrollView', 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView',
                'androidx.swiperefreshlayout.widget.SwipeRefreshLayout', 'com.scwang.smart.refresh.layout.SmartRefreshLayout'}
NOT_GROUP = {'View', 'TextView', 'ImageView', 'Space', 'ViewStub', 'Button', 'EditText', 'ProgressBar', 'SeekBar', 'CheckBox',
             'RadioButton', 'Switch', 'TextureView', 'SurfaceView'}
warnings = []


def strip_comments(s):
    out = []; i = 0; n = len(s)
    while i < n:
        c = s[i]
        if s.startswith('//', i):
            j = s.find('\n', i); i = n if j < 0 else j
        elif s.startswith('/*', i):
            j = s.find('*/', i + 2); i = n if j < 0 else j + 2; out.append(' ')
        elif s.startswith('"""', i):
            j = s.find('"""', i + 3); j = n if j < 0 else j + 3; out.append(s[i:j]); i = j
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and s[j] != c and s[j] != '\n':
                j += 2 if s[j] == '\\' else 1
            out.append(s[i:j + 1]); i = j + 1
        else:
            out.append(c); i += 1
    return ''.join(out)


def snake(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name)
    s = re.sub(r'([A-Z]+)([A-Z][a-z])', r'\1_\2', s)
    return s.lower()


# ---------------------------------------------------------------- read the code
files = {}
for dp, _, fs in os.walk(JR):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(dp, f); rel = os.path.relpath(p, JR)
            files[rel] = strip_comments(open(p, encoding='utf-8', errors='replace').read())

aliases = {}  # typealias XBinding = app....XBinding
for rel, s in files.items():
    for m in re.finditer(r'^typealias\s+(\w+)\s*=\s*([\w.]+)', s, re.M):
        aliases[os.path.dirname(rel).replace('/', '.') + '.' + m.group(1)] = m.group(2)
used = collections.defaultdict(set)          # type -> names
numeric = {}                                  # value -> type
RX_NAMED = re.compile(r'(?<![\w.])((?:\w+\.)*)R\.(' + RTYPES + r')\.(`[^`]+`|\w+)')
RX_NUM = re.compile(r'(?<![\w.])(21[0-9]{8}|0x7f[0-9a-fA-F]{6})(?!\w|\.\d)')  # 2131888345.takeIf {...} counts
for rel, s in files.items():
    for m in RX_NAMED.finditer(s):
        if m.group(1) == 'android.':
            continue
        used[m.group(2)].add(m.group(3).strip('`'))
    # R imported under another name (import com.solvotec.commonbase.R as RR)
    for a in re.findall(r'^\s*import\s+[\w.]+\.R\s+as\s+(\w+)', s, re.M):
        for m in re.finditer(r'(?<![\w.])' + a + r'\.(' + RTYPES + r')\.(\w+)', s):
            used[m.group(1)].add(m.group(2))
    if rel == 'com/solvotec/vap/AppResources.java':
        continue
    for m in RX_NUM.finditer(s):
        v = int(m.group(1), 0)
        if v >> 24 == 0x7f and (v >> 16) & 0xff in NUMTYPE:
            numeric[v] = NUMTYPE[(v >> 16) & 0xff]

# ---------------------------------------------------------------- parse the bindings
def imports_of(s):
    imp = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)\.(\w+)\s*;?\s*$', s, re.M):
        imp[m.group(2)] = m.group(1) + '.' + m.group(2)
    return imp


DEFAULT_PKG = {n: 'android.view.' + n for n in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView')}


def resolve(t, imp, pkg):
    t = t.strip()
    if '.' in t and t[0].islower():
        return t
    t = t.split('<')[0]
    if t in imp:
        return imp[t]
    if t in DEFAULT_PKG:
        return DEFAULT_PKG[t]
    if t in ('Object',):
        return 'android.view.View'
    return 'android.widget.' + t if t in WIDGETS else (pkg + '.' + t if pkg else t)


WIDGETS = set('TextView ImageView FrameLayout LinearLayout RelativeLayout Space ScrollView HorizontalScrollView Button EditText '
              'ProgressBar SeekBar CheckBox RadioButton RadioGroup Switch ViewFlipper ViewAnimator ImageButton ListView GridView '
              'TableLayout VideoView WebView ToggleButton CheckedTextView Chronometer RatingBar'.split())

RX_LOOK = re.compile(r'(?:([\w.]+(?:<[\w.]+>)?)\s+)?(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?(?:[\w.]+\.)?(?:findChildViewById|a|findChild|findViewById|requireViewById)\s*(?:<[\w.]+>)?\(\s*(?:(\w+)\s*,\s*)?((?:[\w.]*R\.id\.\w+)|\d{10}|[a-z]\w*)\s*\)')
layouts = {}        # layout key -> dict(root, merge, children: {idkey: type or ('include', bindingfqcn)}, src)
binding_layout = {}  # binding fqcn -> layout key
bind_info = []


def idkey(expr, last):
    expr = expr.strip()
    if expr == 'id':
        return last
    if expr.isdigit():
        return int(expr)
    return expr.split('R.id.')[-1]


for d in BIND_DIRS:
    for f in sorted(os.listdir(os.path.join(JR, d))):
        rel = d + '/' + f
        if not f.endswith('.java') or rel in SKIP_BIND:
            continue
        s = files[rel]
        pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M).group(1)
        cls = re.search(r'public\s+final\s+class\s+(\w+)', s)
        if not cls:
            continue
        cls = cls.group(1)
        imp = imports_of(s)
        m = re.search(r'\.inflate\(\s*((?:[\w.]*R\.layout\.\w+)|\d{10})\s*,\s*(\w+)\s*(,\s*(?:false|true|\w+))?\s*\)', s)
        if not m:
            warnings.append('no layout in ' + rel); continue
        lay = m.group(1)
        lkey = int(lay) if lay.isdigit() else lay.split('R.layout.')[-1]
        merge = m.group(3) is None
        cm = re.search(r'(?:public|private|protected)\s+' + cls + r'\s*\(\s*((?:@[\w.]+\s+)*)([\w.]+)\s+\w+', s)
        root = resolve(cm.group(2), imp, pkg) if cm else 'android.view.View'
        children = []
        idvars = {}
        var_of = {}
        # walk id assignments (id = ...; int i2 = ...;) and lookups in order
        for mm in re.finditer(r'\b([a-z]\w*)\s*=\s*((?:[\w.]*R\.id\.\w+)|\d{10})\s*;|' + RX_LOOK.pattern, s):
            if mm.group(1):
                idvars[mm.group(1)] = idkey(mm.group(2), None); continue
            decl, var, cast, _rootv, ide = mm.group(3), mm.group(4), mm.group(5), mm.group(6), mm.group(7)
            if re.fullmatch(r'[a-z]\w*', ide):
                if ide not in idvars:
                    continue
                k = idvars[ide]
            else:
                k = idkey(ide, None)
            t = cast or decl or 'View'
            if t in ('int', 'return'):
                continue
            children.append([k, resolve(t, imp, pkg), var]); var_of[var] = len(children) - 1
        for mm in re.finditer(r'(\w+)\s*=\s*([\w.]*\w+Binding\w*)\.(?:bind|a)\(\s*(\w+)\s*\)', s):
            v = mm.group(3)
            if v in var_of:
                bt = resolve(mm.group(2), imp, pkg)
                children[var_of[v]][1] = ('include', bt)
        fq = pkg + '.' + cls
        binding_layout[fq] = lkey
        bind_info.append((fq, lkey, root, merge, children, rel))

# ViewStubs: the binding that the code binds to the inflated stub names the stub's layout
stub_layout = {}
for rel, s in files.items():
    imp = imports_of(s)
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    for m in re.finditer(r'\.(\w+)\.setOnInflateListener\s*[({]\s*(::(\w+))?', s):
        body = s[m.end():m.end() + 400]
        if m.group(3):
            f = re.search(r'fun\s+' + m.group(3) + r'\b', s)
            body = s[f.end():f.end() + 400] if f else ''
        b = re.search(r'\b(\w+Binding\w*)\.(?:bind|a)\(', body)
        if not b:  # the listener hands the view to a function of the file
            for c in re.findall(r'\b(\w+)\s*\([^()]*\b(?:view|inflated|it|v)\b', body):
                f = re.search(r'fun\s+' + c + r'\b', s)
                b = f and re.search(r'\b(\w+Binding\w*)\.(?:bind|a)\(', s[f.end():f.end() + 400])
                if b:
                    break
        if b:
            fq = resolve(b.group(1), imp, pkg)
            fq = aliases.get(fq, fq)
            if fq in binding_layout:
                stub_layout[m.group(1)] = binding_layout[fq]

# the project's own view classes: class -> superclass, to keep the subclass where two bindings type one view
supers = {}
for rel, s in files.items():
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    imp = imports_of(s)
    for m in re.finditer(r'\bclass\s+(\w+)\b[^{;=]*?(?:\bextends\s+([\w.]+)|\)\s*:\s*([\w.]+)\s*[({]|^\s*:\s*([\w.]+)\s*[({]|\s:\s*([\w.]+)\s*[({])', s, re.M):
        sup = next(g for g in m.groups()[1:] if g)
        supers[pkg + '.' + m.group(1)] = resolve(sup, imp, pkg)


def is_sub(a, b):
    seen = set()
    while a in supers and a not in seen:
        seen.add(a); a = supers[a]
        if a == b:
            return True
    return False


# merge bindings of the same layout
for fq, lkey, root, merge, children, rel in bind_info:
    L = layouts.setdefault(lkey, {'root': root, 'merge': merge, 'children': collections.OrderedDict(), 'src': []})
    L['src'].append(rel)
    if L['root'] != root:
        # keep the more specific root (a subclass cast works for both when one is View/ViewGroup)
        if L['root'] in ('android.view.View', 'android.view.ViewGroup') or is_sub(root, L['root']):
            L['root'] = root
        elif is_sub(L['root'], root):
            pass
        elif root not in ('android.view.View', 'android.view.ViewGroup'):
            warnings.append(f'layout {lkey}: roots {L["root"]} vs {root} ({rel})')
    for k, t, var in children:
        L.setdefault('vars', collections.defaultdict(set))[k].add(var)
        if t == 'android.view.ViewStub' and var in stub_layout:
            L.setdefault('stubs', {})[k] = stub_layout[var]
        old = L['children'].get(k)
        if old is None or old == 'android.view.View' or (isinstance(t, str) and isinstance(old, str) and is_sub(t, old)):
            L['children'][k] = t
        elif old != t and t != 'android.view.View' and not (isinstance(t, str) and isinstance(old, str) and is_sub(old, t)):
            warnings.append(f'layout {lkey}: id {k} typed {old} and {t} ({rel})')

# ---------------------------------------------------------------- layouts named by other code
RX_FIND = re.compile(r'(?:findViewById|getView|getViewOrNull|requireViewById|setText|setTextColor|setImageResource|setImageDrawable|setImageBitmap|setGone|setVisible|setBackgroundResource|setBackgroundColor|addOnClickListener|setOnClickListener)\s*(?:<\s*([\w.]+)\s*\??>)?\(\s*((?:[\w.]*R\.id\.\w+)|\d{10})\s*[,)]')
bound_files = set(r for _, _, _, _, _, r in bind_info)
for rel, s in files.items():
    if rel in bound_files or rel.startswith(tuple(d + '/' for d in BIND_DIRS)):
        continue
    lays = set()
    for m in re.finditer(r'(?<![\w.])(?:(?:\w+\.)*)R\.layout\.(\w+)', s):
        lays.add(m.group(1))
    for m in re.finditer(r'(?<![\w.])(21[0-9]{8})(?![\w.])', s):
        v = int(m.group(1))
        if numeric.get(v) == 'layout':
            lays.add(v)
    imp = imports_of(s)
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    if re.search(r'\bbinding\.root\.(?:run|apply|findViewById|requireViewById)\b', s):
        # views looked up by id on the root of the bindings this file inflates
        for m in re.finditer(r'\b(\w+Binding\w*)\.inflate\(', s):
            fq = resolve(m.group(1), imp, pkg)
            if fq in binding_layout:
                lays.add(binding_layout[fq])
    if not lays:
        continue
    ids = collections.OrderedDict(); guessed = set()
    for m in RX_FIND.finditer(s):
        k = idkey(m.group(2), None)
        t = m.group(1); guess = False
        call = s[m.start():m.start() + 20]
        if not t:
            after = s[m.end():m.end() + 40]
            before = s[max(0, m.start() - 80):m.start()]
            c1 = re.match(r'[^;\n]*?\)\s*as\??\s*([\w.]+)', after)
            c2 = re.search(r'\(\s*(?!R\.)([A-Z][\w.]*)\s*\)\s*[\w.]*$', before)  # a cast, not a call's (R.id.x)
            c3 = re.search(r'(?:val|var)\s+\w+\s*:\s*([A-Z][\w.]*)\??\s*=\s*[\w.?]*$', before)
            c4 = re.search(r'(\w+)\s*=\s*[\w.?]*$', before)
            if c4:
                c4 = re.search(r'(?:val|var)\s+' + c4.group(1) + r'\s*:\s*([A-Z][\w.]*)', s)
            t = (c1 and c1.group(1)) or (c2 and c2.group(1)) or (c3 and c3.group(1)) or (c4 and c4.group(1))
            if not t:
                if call.startswith(('setText', 'setTextColor')):
                    t = 'TextView'
                elif call.startswith('setImage'):
                    t = 'ImageView'
                guess = True
        if t and t[0].isupper() and (t in imp or t in WIDGETS or t in DEFAULT_PKG):
            t = resolve(t, imp, pkg)
        elif t and '.' in t and t[0].islower():
            pass
        else:
            t = 'android.view.View'
        # a declared type wins over one guessed from setText/setImage
        if ids.get(k) in (None, 'android.view.View') or (k in guessed and not guess and t != 'android.view.View'):
            ids[k] = t
            guessed.discard(k)
            if guess:
                guessed.add(k)
    # the item views a list adapter registers for child clicks
    for m in re.finditer(r'\baddChild(?:Long)?ClickViewIds\s*\(([^()]*)\)', s):
        for a in re.findall(r'(?<![\w.])(?:[\w.]*R\.id\.\w+|\d{10})', m.group(1)):
            ids.setdefault(idkey(a, None), 'android.view.View')
    casts = {}
    for m in re.finditer(r'(?<![\w.])(?:(?:\w+\.)*)R\.layout\.(\w+)|(?<![\w.])(21[0-9]{8})(?![\w.])', s):
        l = m.group(1) or int(m.group(2))
        after = re.match(r'[^;\n()]*\)\s*as\??\s*([A-Z][\w.]*)', s[m.end():m.end() + 120])
        before = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.]*inflate\s*\([^;()]*$', s[max(0, m.start() - 120):m.start()])
        c = (after and after.group(1)) or (before and before.group(1))
        if c and c not in ('View', 'Int', 'String'):
            casts[l] = resolve(c, imp, pkg)
    for l in lays:
        L = layouts.setdefault(l, {'root': None, 'merge': False, 'children': collections.OrderedDict(), 'src': []})
        L['src'].append(rel)
        if L['root'] is None and l in casts:
            L['root'] = casts[l]
        if L['root'] is None:
            # a file that takes the root by cast (inflate(...) as X / (X) inflate(...))
            L['codeids'] = L.get('codeids', collections.OrderedDict())
            for k, t in ids.items():
                L['codeids'].setdefault(k, t)
        else:
            for k, t in ids.items():
                if k not in L['children']:
                    L.setdefault('codeids', collections.OrderedDict())[k] = t

# child click ids that a screen registers on an adapter of another file: the adapter's item layouts
class_file = {}
for rel, s in files.items():
    for m in re.finditer(r'\bclass\s+(\w+)', s):
        class_file.setdefault(m.group(1), rel)
for rel, s in files.items():
    for m in re.finditer(r'\b(\w+)\.addChild(?:Long)?ClickViewIds\s*\(([^()]*)\)', s):
        c = re.search(r'\b(?:val|var)\s+' + m.group(1) + r'\b[^=\n]*(?:=|by\s+lazy[^{\n]*\{)\s*(\w+)\s*[(<]', s)
        af = c and class_file.get(c.group(1))
        if not af or af == rel:
            continue
        a = files[af]
        lays = set(re.findall(r'(?<![\w.])(?:(?:\w+\.)*)R\.layout\.(\w+)', a))
        imp = imports_of(a)
        apkg = (re.search(r'^\s*package\s+([\w.]+)', a, re.M) or [None, ''])[1]
        for b in re.finditer(r'\b(\w+Binding\w*)\.inflate\(', a):
            fq = resolve(b.group(1), imp, apkg)
            if fq in binding_layout:
                lays.add(binding_layout[fq])
        for l in lays:
            L = layouts.setdefault(l, {'root': None, 'merge': False, 'children': collections.OrderedDict(), 'src': []})
            for x in re.findall(r'(?<![\w.])(?:[\w.]*R\.id\.\w+|\d{10})', m.group(2)):
                k = idkey(x, None)
                if k not in L['children']:
                    L.setdefault('codeids', collections.OrderedDict()).setdefault(k, 'android.view.View')

# ---------------------------------------------------------------- list rows
# A layout that an adapter or item provider makes its rows from is as high as its content, so a
# list lays out more than its first row: the adapter's own layout (SomeAdapter<...>(R.layout.x),
# super(R.layout.x)), addItemType(t, R.layout.x), an item provider's layoutId, and what
# onCreateViewHolder inflates (R.layout.x or a binding).
RX_LAY = r'((?:[\w.]*R\.layout\.\w+)|\d{10})'
row_layouts = set()
row_by_file = {}
def lay_key(a):
    if a.isdigit():
        return int(a) if numeric.get(int(a)) == 'layout' else None
    return a.split('.')[-1]
for rel, s in files.items():
    if not re.search(r'Adapter\b|Adapter<|ItemProvider|onCreate(?:Def)?ViewHolder', s):
        continue
    found = []
    found += re.findall(r'\b\w*Adapter\s*<[^(){};]*>\s*\(\s*' + RX_LAY, s)
    if re.search(r'class\s+\w+[^{]*\b\w*Adapter\b', s):
        found += re.findall(r'\bsuper\s*\(\s*' + RX_LAY, s)
    found += re.findall(r'\baddItemType\s*\([^,()]+,\s*' + RX_LAY, s)
    found += re.findall(r'\blayoutId\b[^=\n]*=\s*' + RX_LAY, s)
    found += re.findall(r'\bfun\s+getLayoutId\s*\([^)]*\)[^{=]*(?:=|\{\s*return)\s*' + RX_LAY, s)
    imp = imports_of(s)
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    for m in re.finditer(r'\bonCreate(?:Def)?ViewHolder\s*\(', s):
        body = s[m.end():]
        nxt = re.search(r'\n\s*(?:(?:public|private|protected|override|internal)\s+)*(?:fun\s|\w[\w<>,\s]*\s\w+\s*\([^)]*\)\s*\{)', body)
        body = body[:nxt.start()] if nxt else body[:3000]
        found += re.findall(r'\binflate\s*\(\s*' + RX_LAY, body)
        for b in re.finditer(r'\b(\w+Binding\w*)\.inflate\(', body):
            fq = resolve(b.group(1), imp, pkg)
            if fq in binding_layout:
                row_by_file.setdefault(rel, set()).add(binding_layout[fq])
    for a in found:
        k = lay_key(a)
        if k is not None:
            row_by_file.setdefault(rel, set()).add(k)
# ViewPager2 pages must fill the pager: the rows of an adapter set on a ViewPager2 stay match_parent.
vp_fields = set()
for rel, s in files.items():
    vp_fields.update(re.findall(r'\bViewPager2\s+(\w+)\s*;', s))
    vp_fields.update(re.findall(r'\b(?:val|var)\s+(\w+)\s*:\s*ViewPager2\b', s))
for rel, s in files.items():
    for m in re.finditer(r'\b(\w+)\.adapter\s*=\s*(\w+)\s*(\(?)', s):
        recv, rhs = m.group(1), m.group(2)
        if recv not in vp_fields and not re.search(r'[Pp]ager|^vp', recv):
            continue
        cls = rhs if m.group(3) else None
        if cls is None:
            c = re.search(r'\b(?:val|var)\s+' + rhs + r'\b[^=\n]*(?:=|by\s+lazy[^{\n]*\{)\s*(\w+)\s*[(<]', s)
            cls = c and c.group(1)
        if cls and class_file.get(cls) in row_by_file:
            row_by_file.pop(class_file[cls])
for ks in row_by_file.values():
    row_layouts.update(ks)

for l in used['layout']:
    layouts.setdefault(l, {'root': None, 'merge': False, 'children': collections.OrderedDict(), 'src': []})
for v, t in numeric.items():
    if t == 'layout':
        layouts.setdefault(v, {'root': None, 'merge': False, 'children': collections.OrderedDict(), 'src': []})

# ---------------------------------------------------------------- ids the code compares with binding views
# A click handler compares the clicked view's id with R.id.<name> (when (viewId) { R.id.x -> }, == R.id.x,
# case R.id.x:), while the binding finds that view by a number kept from the first commit. The name and the
# number must be one resource: the name of the view's field, of a bridge (val XBinding.alias get() = field)
# or of a local (val alias = binding.field) that the name spells, in the bindings the file uses, gives the
# number that name. A name wanted for two numbers, or two names for one number, is reported.
def norm(n):
    return n.replace('_', '').lower()


bind_fields = {}                 # binding fqcn -> {field: id key or ('include', fqcn, id key)}
bind_simple = collections.defaultdict(set)
def local_fields(s, cls):
    """bind()'s local names -> the fields that the constructor stores them in."""
    c = re.search(r'(?:public|private)\s+' + cls + r'\s*\(([^)]*)\)\s*\{', s)
    n = re.search(r'return\s+new\s+' + cls + r'\s*\(([^;]*)\)\s*;', s)
    if not c or not n:
        return {}
    params = [p.split()[-1] for p in re.sub(r'@[\w.]+\s+', '', c.group(1)).split(',') if p.strip()]
    body = s[c.end():c.end() + 20000]
    assign = {p: f for f, p in re.findall(r'this\.(\w+)\s*=\s*(\w+)\s*;', body)}
    args = [re.sub(r'\(\s*[\w.]+\s*\)\s*', '', a).strip() for a in n.group(1).split(',')]
    return {a: assign.get(p, p) for a, p in zip(args, params)} if len(args) == len(params) else {}


def root_fields(s, cls):
    """fields that the constructor is given the root view for (new X(root, ..., root, ...))."""
    c = re.search(r'(?:public|private)\s+' + cls + r'\s*\(([^)]*)\)\s*\{', s)
    n = re.search(r'return\s+new\s+' + cls + r'\s*\(([^;]*)\)\s*;', s)
    if not c or not n:
        return []
    params = [p.split()[-1] for p in re.sub(r'@[\w.]+\s+', '', c.group(1)).split(',') if p.strip()]
    body = s[c.end():c.end() + 20000]
    assign = {p: f for f, p in re.findall(r'this\.(\w+)\s*=\s*(\w+)\s*;', body)}
    args = [re.sub(r'\(\s*[\w.]+\s*\)\s*', '', a).strip() for a in n.group(1).split(',')]
    if len(args) != len(params):
        return []
    roots = {args[0]} | set(re.findall(r'(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?' + re.escape(args[0]) + r'\s*;', s))
    return [assign.get(p, p) for a, p in zip(args[1:], params[1:]) if a in roots]


for fq, lkey, root, merge, children, rel in bind_info:
    fs = {}
    for f in root_fields(files[rel], fq.split('.')[-1]):
        fs[f] = ('root', lkey)
    lf = local_fields(files[rel], fq.split('.')[-1])
    for k, t, var in children:
        fs[var] = ('include', t[1], k) if isinstance(t, tuple) else k
        if lf.get(var, var) != var:
            fs[lf[var]] = fs[var]
    bind_fields[fq] = fs
    bind_simple[fq.split('.')[-1]].add(fq)
# bindings under other names (typealias X = app.ui.binding6.XBinding)
for rel, s in files.items():
    for m in re.finditer(r'^\s*typealias\s+(\w+Binding\w*)\s*=\s*([\w.]+)\s*$', s, re.M):
        pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
        if m.group(2) in bind_fields:
            bind_fields[pkg + '.' + m.group(1)] = bind_fields[m.group(2)]
            bind_simple[m.group(1)].add(pkg + '.' + m.group(1))


def field_id(fq, path, depth=0, where=False):
    """id key of binding fq's view at path (field or field.sub...); with where, (key, binding, field)."""
    f, _, rest = path.partition('.')
    k = bind_fields.get(fq, {}).get(f)
    if isinstance(k, tuple) and k[0] == 'root':
        k = None if rest else k
    elif isinstance(k, tuple):
        if rest and depth < 4:
            return field_id(k[1], rest, depth + 1, where)
        k = k[2]
    elif rest:
        k = None
    return (k, fq, f) if where else k


RX_CMP = re.compile(r'(?:^|[\s,(])R\.id\.(\w+)(?=\s*(?:,[^\n]*)?->)|==\s*R\.id\.(\w+)|R\.id\.(\w+)\s*==|\bcase\s+R\.id\.(\w+)\s*:')
RX_BRIDGE = re.compile(r'\bva[lr]\s+(\w+)\.(\w+)\s*(?::\s*[\w.<>?]+)?\s*get\s*\(\s*\)\s*=\s*([\w.]+)')
RX_LOCAL = re.compile(r'\bva[lr]\s+(\w+)\s*(?::\s*[\w.<>?]+)?\s*=\s*(?:this\.)?(?:\w*[bB]inding\w*)[!?]*\.([\w.!?]+)')
id_wanted = collections.defaultdict(lambda: collections.defaultdict(set))   # number -> name -> files
id_named_mismatch = []
for rel, s in files.items():
    if rel.startswith(tuple(d + '/' for d in BIND_DIRS)) or 'R.id.' not in s:
        continue
    cmp = set(g for m in RX_CMP.finditer(s) for g in m.groups() if g)
    if not cmp:
        continue
    imp = imports_of(s)
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    bs = set()
    for sn, fqs in bind_simple.items():
        if re.search(r'\b' + sn + r'\b', s):
            if sn in imp and imp[sn] in fqs:
                bs.add(imp[sn])
            elif pkg + '.' + sn in fqs:
                bs.add(pkg + '.' + sn)
            elif len(fqs) == 1 and sn not in imp:
                bs |= fqs
    if not bs:
        continue
    alias = collections.defaultdict(set)           # norm(name) -> {(binding, path)}
    for b in bs:
        for f in bind_fields[b]:
            # a field the file never reads is a twin that only shares the generic name
            if re.search(r'(?<!R\.id)\.' + f + r'\b|=\s*' + f + r'\b', s):
                alias[norm(f)].add((b, f))
    for m in RX_BRIDGE.finditer(s):
        for b in bs:
            if b.split('.')[-1] == m.group(1):
                alias[norm(m.group(2))].add((b, m.group(3)))
    for _ in range(2):
        for m in RX_LOCAL.finditer(s):
            path = re.sub(r'[!?]', '', m.group(2))
            f0, _, rest = path.partition('.')
            for b, p in list(alias.get(norm(f0), ())):
                alias[norm(m.group(1))].add((b, p + ('.' + rest if rest else '')))
    for x in cmp:
        hits = set()
        for b, p in alias.get(norm(x), ()):
            while p and field_id(b, p) is None and norm(p.split('.')[-1]) in alias and p.count('.') == 0:
                # a bridge to a bridge
                nxt = [q for bb, q in alias[norm(p)] if bb == b and q != p]
                if not nxt:
                    break
                p = nxt[0]
            k = field_id(b, p, where=True)
            if k[0] is not None:
                hits.add(k)
        for k, b, f in hits:
            if isinstance(k, tuple):
                # the binding's root: the layout's top element carries the id
                layouts[k[1]]['root_id'] = x
            elif isinstance(k, int):
                id_wanted[k][x].add(rel)
            elif k != x:
                id_named_mismatch.append((rel, x, k, b, f))


# ---------------------------------------------------------------- names for numeric resources
names = {}                      # numeric value -> name
taken = collections.defaultdict(set)
for t, ns in used.items():
    taken[t] |= ns
numeric_ids_hint = {}
# field name hints for numeric ids: the variable assigned right after `id = NUM;`
for fq, lkey, root, merge, children, rel in bind_info:
    s = files[rel]
    for mm in re.finditer(r'\bid\s*=\s*(\d{10})\s*;\s*(?:[\w.<>]+\s+)?(\w+)\s*=', s):
        numeric_ids_hint.setdefault(int(mm.group(1)), mm.group(2))
    for mm in re.finditer(r'(\w+)\s*=\s*(?:\([\w.]+\)\s*)?[\w.]+\(\s*\w+\s*,\s*(\d{10})\s*\)', s):
        numeric_ids_hint.setdefault(int(mm.group(2)), mm.group(1))
layout_hint = {}
for fq, lkey, root, merge, children, rel in bind_info:
    if isinstance(lkey, int):
        layout_hint.setdefault(lkey, snake(re.sub(r'Binding\d*$', '', fq.split('.')[-1])))


def pick(t, base, v):
    base = re.sub(r'\W', '_', base).strip('_') or t
    if base in KEYWORDS or base[0].isdigit():
        base = t + '_' + base
    n = base
    if n in taken[t]:
        n = f'{base}_{v & 0xffff:04x}'
    taken[t].add(n)
    return n


# a number whose view the code compares under a name takes that name (the name most files want; a name
# wanted for two numbers goes to the number more files want it for); the losers are reported
id_uses = collections.Counter(m.group(1) for s in files.values() for m in re.finditer(r'(?<![\w.])R\.id\.(\w+)', s))
# Where the binding finds a view by name and the handler compares a number, the number is that name:
# read from the handlers' actions and the fields they addClick (R.id order is the names' sorted order)
ID_PINS = {
    # com/solvotec/user/mine/HomepageFragmentV2.kt viewClick, app.ui.binding6.FragmentHomepageV2Binding
    2131297716: 'ivSetting', 2131297399: 'ivEdit', 2131296590: 'civAvatar', 2131297485: 'ivInRoom', 2131297836: 'lavInRoom',
    2131296601: 'civNationFlag', 2131296539: 'cgFollow', 2131299019: 'tvFollow', 2131299020: 'tvFollowNum', 2131296538: 'cgFans',
    2131299009: 'tvFans', 2131299010: 'tvFansNum', 2131298964: 'tvDesc', 2131298132: 'pevVipEntrance', 2131298133: 'pevWalletEntrance',
    2131298486: 'slNoble', 2131298648: 'svgaNoble', 2131297388: 'ivDecorate', 2131296580: 'cgVisitor', 2131299824: 'visitorView',
    2131299611: 'tvVisitor', 2131299612: 'tvVisitorNum', 2131297536: 'ivMedal', 2131298131: 'petView', 2131297375: 'ivCopyIdentity',
    2131299771: 'viewCoverPlaceholder', 2131297419: 'ivFamilyBadge', 2131299002: 'tvFamilyBadge',
    # com/solvotec/user/edit/avatar/HistoryAvatarPreviewActivity.kt viewClick, app.binding4.ImageRecyclerBinding
    2131298508: 'shadowLayout', 2131297552: 'rightImageView', 2131297306: 'imageView',
    # handlers whose names match no field: the view registered for that action
    2131297238: 'text_third', 2131298826: 'text_eighth', 2131298795: 'icon_fourth',
    2131297223: 'icon_sixth',                                   # room/core/info/edit/RoomInfoEditFragment (DetailPanelBinding)
    2131296781: 'textFirst', 2131296779: 'textQuaternary',     # room/create/CreateRoomActivity (tvOpenNow, ctvRandomTopicBtn)
    2131297374: 'close_img',                                    # CaldeRiaInviteDialogFragment (PagerLayoutBinding.imageView)
    2131298472: 'back',                                         # room/rain/RedPacketRainDialog (RedPacketRainBinding.slGiveUp)
    2131299399: 'fourth_step_title', 2131299569: 'fifth_step_content',   # user/account/bind/VerifyPhoneActivity
    2131297353: 'image_view', 2131299666: 'divider',            # chat/family/online/FamilyOnlineMemberDetailActivity
    2131299367: 'conv_text', 2131297147: 'back_icon',           # chat/create/ChatMemberChooseActivity
    2131298912: 'tv_positive',                                  # home/vpn/BlockVpnDialog (CardActionBinding.actionText)
    2131297312: 'iv_bg',                                        # home/real_name_auth/RealNameAuthActivity (InputDialogBinding.iconImage)
    2131296831: 'click_outside',                                # user/vip/BuyVipActivity (ShadowCardBinding.shadowLayout)
    2131297332: 'icon2',                                        # user/celebrity_identity_card/CelebrityIdentityCardActivity (ivCardBg)
    # room/core/RoomCoreFragment viewClick (RoomLayoutBinding)
    2131297373: 'ibClose', 2131297905: 'llArea', 2131296971: 'llRank', 2131297683: 'llRoomInfo', 2131299107: 'tvInputContent',
    2131297361: 'ibMore', 2131297804: 'ivTools', 2131298113: 'ivGiftEntrance', 2131297491: 'cv_nav', 2131297544: 'vg_fame',
    2131299000: 'vg_banner_ranking',
    2131296960: 'fl_login',                                     # login/LoginActivity adds its fragment there (HomeTabBinding.container)
    2131296947: 'fragment_container',                           # wallet YeeCoinNativeChargeFragment's fragment (ShadowItemBinding.contentFrame)
    2131299712: 'gift_gallery_tip_text_view',                  # user/homepage/gift_wall/HomepagePrinoLiaFragment (PrinoLiaBinding.vMoreBtnBg)
    # wallet/withdraw/summary/WithdrawSummaryActivity viewClick (ToolbarPageBinding)
    2131297638: 'iv_record', 2131297138: 'itv_bind_alipay', 2131297141: 'itv_bind_bank', 2131297139: 'itv_bind_paypal', 2131298807: 'tv_apply_withdraw',
    # wallet/bean/WalletYeeBeanFragment viewClick (ScrollListBinding)
    2131298520: 'sl_withdraw', 2131297246: 'itv_yee_bean_tip', 2131299094: 'tv_how_to_get_yee_been', 2131297812: 'iv_yee_icon_question',
    # user/homepage/relation/OtherHomepageRelationFragment viewClick (ProfileHeaderBinding; CallMatchBinding finds the same number)
    2131297526: 'ivLoveManorInvite', 2131297948: 'loveManorView', 2131297411: 'ivExplain',
    # commonbase/weight/CompositionAvatarView constrainCircle centres (AvatarCompositionBinding)
    2131299765: 'viewCenter3', 2131299766: 'viewCenter4', 2131299767: 'viewCenter5',
    # chat/family/container/FamilyChatContainerFragment viewClick: the apply tip (ChatItemBinding root, its close
    # imageSecond) and the online strip (FamilyOnlinePopBinding)
    2131296647: 'cl_family_member_apply', 2131297355: 'image_second', 2131296648: 'cl_family_online_pop_container',
}
layouts['chat_item']['root_id'] = 'cl_family_member_apply'
for v in ID_PINS:
    numeric.setdefault(v, 'id')
id_by_code = dict(ID_PINS)
for v, d in sorted(id_wanted.items(), key=lambda x: -max(len(f) for f in x[1].values())):
    if numeric.get(v) != 'id' or v in id_by_code:
        continue
    for x in sorted(d, key=lambda x: (-len(d[x]), -id_uses[x], x)):
        if x in id_by_code.values() or x in KEYWORDS:
            continue
        id_by_code[v] = x
        break
for v, d in sorted(id_wanted.items()):
    for x, fs in sorted(d.items()):
        if id_by_code.get(v) != x:
            warnings.append(f'id {v} is named {id_by_code.get(v)}, so R.id.{x} compared in {", ".join(sorted(fs))} does not match its view: compare the binding view\'s .id there')
for v, x in ID_PINS.items():
    for v2, d in id_wanted.items():
        if v2 != v and x in d and id_by_code.get(v2) != x:
            warnings.append(f'R.id.{x} is pinned to {v}, so its compare in {", ".join(sorted(d[x]))} misses the view found by {v2}')
for v, x in id_by_code.items():
    taken['id'].add(x)
for rel, x, k, _b, _f in id_named_mismatch:
    warnings.append(f'{rel} compares R.id.{x} for a binding view found by R.id.{k}')

for v in sorted(numeric):
    t = numeric[v]
    if t == 'id' and v in id_by_code:
        names[v] = id_by_code[v]
    elif t == 'id' and v in numeric_ids_hint:
        names[v] = pick(t, snake(numeric_ids_hint[v]), v)
    elif t == 'layout' and v in layout_hint:
        names[v] = pick(t, layout_hint[v], v)
    else:
        names[v] = f'arg_res_0x{v:08x}'
        taken[t].add(names[v])

# named arg_res_0x... keep their values too
pinned = {}                    # (type, name) -> value
# aapt 1 wants attr as the first type, so numbers of type 0x01 (anim here) cannot keep their values
for v, n in names.items():
    if (v >> 16) & 0xff != 0x01:
        pinned[(numeric[v], n)] = v
    else:
        warnings.append(f'{numeric[v]} 0x{v:08x}: aapt 1 keeps type 0x01 for attr; declared as {numeric[v]}/{n} without its number')
for t, ns in used.items():
    for n in ns:
        m = re.match(r'arg_res_(0x7f[0-9a-f]{6})$', n)
        if m:
            v = int(m.group(1), 16)
            if NUMTYPE.get((v >> 16) & 0xff) == t:
                pinned[(t, n)] = v


def key_name(t, k):
    return names[k] if isinstance(k, int) else k


# ---------------------------------------------------------------- library names (not to be declared again)
lib_names = collections.defaultdict(set)
lib_attrs = set()
for vx in glob.glob(REPO + '/target/aar/*/res/values*/*.xml'):
    x = open(vx, errors='replace').read()
    for m in re.finditer(r'<(string|color|dimen|style|bool|integer|array|string-array|declare-styleable|item)\b[^>]*\bname="([^"]+)"(?:[^>]*\btype="(\w+)")?', x):
        t = m.group(1)
        if t == 'item':
            t = m.group(3) or ''
        if t == 'string-array':
            t = 'array'
        lib_names[t].add(m.group(2))
    for m in re.finditer(r'<attr\s+name="([\w:]+)"', x):
        lib_attrs.add(m.group(1))
for fx in glob.glob(REPO + '/target/aar/*/res/*/*'):
    d = os.path.basename(os.path.dirname(fx)).split('-')[0]
    lib_names[d].add(os.path.splitext(os.path.basename(fx))[0].split('.')[0])

# ---------------------------------------------------------------- write
OWN = '<!-- generated by build/tools/genres.py -->'


def hcolor(name, light=None):
    h = int(hashlib.md5(name.encode()).hexdigest()[:8], 16)
    hue = (h % 360) / 360.0
    n = name.lower()
    if light is None:
        light = 0.45 if re.search(r'text|txt|font|title|black|dark', n) else 0.72 if re.search(r'bg|background|light|white', n) else 0.58
    r, g, b = colorsys.hls_to_rgb(hue, light, 0.55)
    return '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


NAMED_COLORS = {'white': '#FFFFFF', 'black': '#000000', 'transparent': '#00000000', 'red': '#E53935', 'green': '#43A047',
                'blue': '#1E88E5', 'yellow': '#FDD835', 'gray': '#9E9E9E', 'grey': '#9E9E9E', 'orange': '#FB8C00', 'pink': '#EC407A',
                'purple': '#8E24AA', 'gold': '#FFC107'}


def color_value(name):
    n = name.lower()
    m = re.search(r'(?:^|_|c)([0-9a-f]{8}|[0-9a-f]{6})(?:$|_)', n) or re.search(r'(?<![0-9a-f])([0-9a-f]{8}|[0-9a-f]{6})$', n)
    if m and not n.startswith('arg_res_'):
        return '#' + m.group(1).upper()
    parts = n.split('_')
    for p in parts[::-1]:
        if p in NAMED_COLORS:
            alpha = re.search(r'(?:^|_)(\d{1,2})(?:$|_)', n)
            c = NAMED_COLORS[p]
            if alpha and len(c) == 7:
                c = '#%02X%s' % (int(int(alpha.group(1)) * 255 / 100) if int(alpha.group(1)) <= 100 else 255, c[1:])
            return c
    return hcolor(name)


def png(path, rgb, size=16):
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))
    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    if not os.path.exists(path) or open(path, 'rb').read() != data:
        open(path, 'wb').write(data)


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace("'", "\\'").replace('"', '\\"')


def words(name):
    if re.match(r'arg_res_0x', name):
        return 'Text ' + name[8:]
    w = re.sub(r'_+', ' ', snake(name) if not re.search(r'[^\x00-\x7f]', name) else name).strip()
    return (w[:1].upper() + w[1:]) if w else name


# format arguments a string is given
def count_args(s, i):
    """s[i] is just after the R.string.x token; count the further arguments of the enclosing call."""
    depth = 0; n = 0; j = i
    while j < len(s):
        c = s[j]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                return n, j
            depth -= 1
        elif c == ',' and depth == 0 and s[j + 1:].lstrip()[:1] != ')':  # a trailing comma adds no argument
            n += 1
        elif c in ';\n' and depth == 0 and n == 0:
            return 0, j
        j += 1
    return n, j


str_args = collections.defaultdict(int)
for rel, s in files.items():
    for m in re.finditer(r'(?<![\w.])(?:(?:\w+\.)*)R\.string\.(\w+)|(?<![\w.])(21[0-9]{8})(?![\w.])', s):
        if m.group(2) and numeric.get(int(m.group(2))) != 'string':
            continue
        nm = m.group(1) or names[int(m.group(2))]
        pre = s[max(0, m.start() - 80):m.start()]
        call = re.search(r'(\w+)\s*\(\s*$', pre)
        n = 0
        if call and re.search(r'[Ss]tring|format|Str', call.group(1)):
            n, end = count_args(s, m.end())
            if n == 0 and re.search(r'format\s*\(\s*(?:[\w.]+\.)?get\w*String\s*\(\s*$', pre):
                # String.format(getString(R.string.x), a, b)
                n = count_args(s, end + 1)[0]
            if n == 0:
                post = s[end:end + 30]
                mf = re.match(r'\)\s*\.format\s*\(', post)
                if mf:
                    n = count_args(s, end + mf.end())[0] + 1
        if n:
            str_args[nm] = max(str_args[nm], n)

os.makedirs(RES + '/values', exist_ok=True)
written = set()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    written.add(os.path.relpath(path, RES))
    if os.path.exists(path) and OWN not in open(path, encoding='utf-8', errors='replace').read(300):
        return  # written by hand: left alone
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
        open(path, 'w', encoding='utf-8').write(text)


def allnames(t):
    ns = set(used.get(t, ()))
    ns |= {names[v] for v, tt in numeric.items() if tt == t}
    return ns


# strings
# coodepp pre-fills InputCodeActivity's SMS code box: it starts empty
keep_strings = {'app_name': 'PalPal', 'coodepp': ''}
out = []
for n in sorted(allnames('string')):
    if n in lib_names['string'] and n not in keep_strings:
        continue
    txt = keep_strings[n] if n in keep_strings else esc(words(n))
    k = str_args.get(n, 0)
    if k:
        txt += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
    out.append(f'    <string name="{n}">{txt}</string>')
write(RES + '/values/strings.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# colours
out = [f'    <color name="{n}">{color_value(n)}</color>' for n in sorted(allnames('color')) if n not in lib_names['color']]
write(RES + '/values/colors.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# dimens
DIG = re.compile(r'(\d+)')
out = ['    <dimen name="%s">%sdp</dimen>' % (n, DIG.search(n).group(1) if DIG.search(n) else 12) for n in sorted(allnames('dimen')) if n not in lib_names['dimen']]
write(RES + '/values/dimens.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# arrays
out = []
for n in sorted(allnames('array')):
    out.append(f'    <string-array name="{n}">\n        <item>{esc(words(n))}</item>\n    </string-array>')
write(RES + '/values/arrays.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# styles
def style_parent(n):
    l = n.lower()
    if n == 'AppTheme':
        return 'Theme.AppCompat.Light.NoActionBar', ''
    if n == 'AppTheme.Splash':
        return 'AppTheme', ''
    if 'anim' in l or n.startswith('arg_res_'):
        return '', ''
    if 'bottomsheet' in l:
        return 'Theme.Design.Light.BottomSheetDialog', ''
    if 'dialog' in l:
        return 'Theme.AppCompat.Light.Dialog', ('\n        <item name="android:windowBackground">@android:color/transparent</item>' if 'transparent' in l else '')
    if 'translucent' in l or 'transparent' in l:
        return 'Theme.AppCompat.Light.NoActionBar', '\n        <item name="android:windowIsTranslucent">true</item>\n        <item name="android:windowBackground">@android:color/transparent</item>'
    if 'theme' in l:
        return 'Theme.AppCompat.Light.NoActionBar', ''
    return '', ''


out = []
for n in sorted(allnames('style') | {'AppTheme_Splash', 'AppTheme'}):
    dn = n.replace('_', '.') if n[:1].isupper() else n
    if dn in lib_names['style']:
        continue
    p, items = style_parent(dn)
    out.append(f'    <style name="{dn}" parent="{p}">{items}' + ('\n    ' if items else '') + '</style>')
write(RES + '/values/styles.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# attrs / styleables
styleables = set()
sty_attrs = collections.defaultdict(dict)
GETTER_FMT = [('getColorStateList', 'color|reference'), ('getColor', 'color|reference'), ('getDimension', 'dimension|reference'),
              ('getLayoutDimension', 'dimension'), ('getBoolean', 'boolean'), ('getInteger', 'integer'), ('getInt', 'integer|enum'),
              ('getFloat', 'float'), ('getString', 'string'), ('getText', 'string'), ('getNonResourceString', 'string'),
              ('getDrawable', 'reference|color'), ('getResourceId', 'reference'), ('getFraction', 'fraction')]
all_sty = set(used.get('styleable', ()))
bare = set()
for rel, s in files.items():
    for m in re.finditer(r'(?<![\w])(?:R|ResourceIds)\.styleable\.(\w+)', s):
        nm = m.group(1)
        post = s[max(0, m.start() - 60):m.start()]
        if re.search(r'obtainStyledAttributes\s*\([^;]*$', post) or re.search(r'obtainAttributes\s*\([^;]*$', post):
            bare.add(nm)
for rel, s in files.items():
    for m in re.finditer(r'(?<![\w])(?:R|ResourceIds)\.styleable\.(\w+)', s):
        nm = m.group(1)
        if nm in bare:
            # indexed reads: ta.getX(3, ...)
            ix = [int(x) for x in re.findall(r'\.get\w*\(\s*(\d+)\s*[,)]', s)]
            sty_attrs[nm]
            for i in range(max(ix) + 1 if ix and not re.search(r'(?:R|ResourceIds)\.styleable\.' + nm + '_', s) else 0):
                g = re.search(r'\.(get\w*)\(\s*%d\s*[,)]' % i, s)
                fmt = next((f for k, f in GETTER_FMT if g and g.group(1).startswith(k)), 'string|reference')
                sty_attrs[nm].setdefault('%s_attr%02d' % (nm[0].lower() + nm[1:], i), fmt)
            continue
        sty = next((b for b in sorted(bare, key=len, reverse=True) if nm.startswith(b + '_')), None)
        if not sty:
            sty, _, _ = nm.partition('_')
        attr = nm[len(sty) + 1:]
        if not attr:
            sty_attrs[nm]; continue
        g = re.match(r'[\s,]*[^)]*', s[m.end():m.end() + 2])
        pre = s[max(0, m.start() - 80):m.start()]
        gm = re.search(r'\.(get\w*)\s*\(\s*$', pre)
        fmt = next((f for k, f in GETTER_FMT if gm and gm.group(1).startswith(k)), 'string|reference|color|dimension|boolean|integer|float')
        if attr.startswith('android_'):
            sty_attrs[sty]['android:' + attr[8:]] = None
        else:
            prev = sty_attrs[sty].get(attr)
            sty_attrs[sty][attr] = fmt if not prev else '|'.join(sorted(set(prev.split('|')) | set(fmt.split('|'))))
top_attrs = {}
for sty, at in sty_attrs.items():
    for a, fmt in at.items():
        if fmt is None or a in lib_attrs:
            continue
        f = set(top_attrs.get(a, '').split('|')) | set(fmt.split('|'))
        f.discard(''); f.discard('enum')
        top_attrs[a] = '|'.join(sorted(f))
out = [f'    <attr name="{a}" format="{f}"/>' for a, f in sorted(top_attrs.items())]
for sty in sorted(sty_attrs):
    out.append(f'    <declare-styleable name="{sty}">')
    out += [f'        <attr name="{a}"/>' for a in sorted(sty_attrs[sty])]
    out.append('    </declare-styleable>')
write(RES + '/values/attrs.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# fragment containers: the id a screen adds its fragments into is a FrameLayout of the layout of its
# binding (val binding ... XBinding.inflate), unless that layout already has a view with the id
RX_FRAG = re.compile(r'\b(?:addFragment|loadFragment|replaceFragment|showFragment|add|replace)\s*\(\s*(?:[^;()]*?,\s*)?([\w.]*R\.id\.\w+)\s*[,)]')
for rel, s in files.items():
    frag_ids = [idkey(m.group(1), None) for m in RX_FRAG.finditer(s)]
    mb = re.search(r'\b(?:val|var)\s+(?:binding|mBinding)\b[^\n]*?(?::\s*(\w+Binding\w*)|(\w+Binding\w*)\.inflate\b)', s) or \
        re.search(r'\b(?:val|var)\s+(?:binding|mBinding)\b[^\n]*\n[^\n]*?\b(\w+Binding\w*)\.inflate\b()', s)
    if not frag_ids or not mb:
        continue
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    fq = resolve(mb.group(1) or mb.group(2), imports_of(s), pkg)
    fq = aliases.get(fq, fq)
    L = layouts.get(binding_layout.get(fq))
    if L is None:
        continue
    have = {key_name('id', k) for k in list(L['children']) + list(L.get('codeids', {}))} | {L.get('root_id')}
    for k in frag_ids:
        if key_name('id', k) not in have:
            L.setdefault('codeids', collections.OrderedDict())[k] = 'android.widget.FrameLayout'

# ids
layout_ids = set()
for L in layouts.values():
    for k in list(L['children']) + list(L.get('codeids', {})):
        layout_ids.add(key_name('id', k))
ids = sorted((allnames('id') - lib_names['id']) | {n for (t, n) in pinned if t == 'id'})
out = [f'    <item type="id" name="{n}"/>' for n in ids]
write(RES + '/values/ids.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# public ids for numbers written in the code
out = [f'    <public type="{t}" name="{n.replace("_", ".") if t == "style" and n[:1].isupper() else n}" id="0x{v:08x}"/>'
       for (t, n), v in sorted(pinned.items(), key=lambda x: x[1])]
write(RES + '/values/public.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# drawables and mipmaps
def is_selector(n):
    return re.search(r'selector|_sel(_|$)|_state(_|$)|_check(ed)?(_|$)|_switch(_|$)|tab_', n.lower()) is not None


aliases = []
for t, folder in (('drawable', 'drawable'), ('mipmap', 'mipmap-xxhdpi')):
    for n in sorted(allnames(t)):
        if n in lib_names[t] or (t == 'mipmap' and n == 'ic_launcher'):
            continue
        h = hcolor(n).lstrip('#')
        rgb = [int(h[i:i + 2], 16) for i in (0, 2, 4)]
        if t == 'drawable' and is_selector(n):
            on = hcolor(n + '#on', 0.45); off = hcolor(n + '#off', 0.8)
            items = ''.join(f'    <item android:state_{st}="true">\n        <shape android:shape="rectangle"><solid android:color="{on}"/><size android:width="16dp" android:height="16dp"/></shape>\n    </item>\n'
                            for st in ('pressed', 'selected', 'checked'))
            write(f'{RES}/drawable/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
                  + items + f'    <item>\n        <shape android:shape="rectangle"><solid android:color="{off}"/><size android:width="16dp" android:height="16dp"/></shape>\n    </item>\n</selector>\n')
        elif n != n.lower():
            # file names hold only [a-z0-9_.]: the name is an alias of a lower-case file
            fn = n.lower() + '_file'
            aliases.append(f'    <item type="{t}" name="{n}">@{t}/{fn}</item>')
            p = f'{RES}/{folder}/{fn}.png'
            written.add(os.path.relpath(p, RES))
            png(p, rgb)
        else:
            p = f'{RES}/{folder}/{n}.png'
            os.makedirs(os.path.dirname(p), exist_ok=True)
            written.add(os.path.relpath(p, RES))
            png(p, rgb)
written.add('mipmap-xxhdpi/ic_launcher.png')
write(RES + '/values/drawables.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(aliases) + '\n</resources>\n')

# anims
for n in sorted(allnames('anim')):
    if n in lib_names['anim']:
        continue
    l = n.lower()
    if 'rotate' in l or n == 'arg_res_0x7f010019':
        body = '<rotate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="1000" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" android:repeatCount="-1"/>'
    else:
        a, b = ('0', '1') if re.search(r'in$|enter|_in_|show', l) else ('1', '0') if re.search(r'out$|exit|_out_|hide', l) else ('1', '1')
        body = f'<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromAlpha="{a}" android:toAlpha="{b}"/>'
    write(f'{RES}/anim/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n' + body + '\n')

# raw: sounds are short silent WAVs, animations a minimal Lottie file
def wav():
    n = 800
    return b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8) + b'data' + struct.pack('<I', n) + b'\x80' * n


for n in sorted(allnames('raw')):
    if n in KEYWORDS:
        warnings.append(f'raw/{n}: a Java keyword, R.java cannot hold it; not generated')
        continue
    p = f'{RES}/raw/{n}.wav'
    os.makedirs(os.path.dirname(p), exist_ok=True)
    written.add(os.path.relpath(p, RES))
    if not os.path.exists(p):
        open(p, 'wb').write(wav())

# ---------------------------------------------------------------- layouts
def tag(t):
    if isinstance(t, tuple):
        return 'include'
    for p in ANDROID_SHORT:
        if t.startswith(p) and t.count('.') == 2:
            return t[len(p):]
    return t


def attrs_for(tg, n, names=()):
    extra = ''
    short = tg.split('.')[-1]
    if re.search(r'TextView$|Button$|EditText$|CheckBox$', short) and short not in ('ImageButton',):
        extra = f' android:text="{esc(words(n))}"' if not short.endswith('EditText') else f' android:hint="{esc(words(n))}"'
    if short == 'RecyclerView':  # lists the code gives no layout manager lay out as a vertical list
        extra = ' app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"'
    if short == 'WindowInsetPlaceView':  # takes the height of its bar: navigation (2) below, else status (1)
        said = ' '.join(sorted(names)) + ' ' + n  # the bindings' names for it first, then the id's
        nav = re.search(r'bottom|nav', said, re.I) or (not re.search(r'top|status', said, re.I) and re.search(r'view2$|place_two', n))
        extra = ' app:insetType="%d"' % (2 if nav else 1)
    return extra


# What a part that the code shows or hides holds, read from its code: layout -> {Group or container: [ids]}
# (Groups here, containers in CONTAINER_HOLDS).
# A Group lists them (constraint_referenced_ids); a container holds them as children (a container may hold
# another). The views keep their ids and types; a container the bindings type as a plain View is a FrameLayout.
HOLDS = {
    # com/solvotec/tanslate/TranslateActivity.kt showTranslatedContent (cgTranslated shown with the translation)
    'activity_translate': {'cgTranslated': ['tvTranslatedContent', 'iv_copy_translated', 'iv_send_translated']},
    # room/dialog/CommonRoomDialog.kt bindAvatar (group shown when avatar and nickname are given)
    'avatar_item_028e': {'group_010a': ['avatar_00e6', 'txt_name_0204']},
    # com/solvotec/user/about/AboutAppActivity.kt init (groupIcp.isVisible = !isGoogle(); ivTcpMore opens the ICP site)
    'avatar_toolbar': {'group_icp': ['ivTcpMore']},
    # com/solvotec/call/finish/CallFinishDialog.kt bindData (cgFreeCallTip with ivFreeCallTip, cgMatchUpperLimit with the end reason textFive)
    'call_evaluate': {'cg_free_call_tip': ['iv_free_call_tip'], 'cg_match_upper_limit': ['text_five_0b79']},
    # chat/call/manage/ChatCallOperatePanelManage.kt showVideoShareTip/updateVideoDurationLack (cgCameraTip with tvCameraTip), showVideoDurationTip (cgVideoDurationTip with the duration text textEight)
    'chat_call_full_screen': {'cg_camera_tip': ['tv_camera_tip'], 'cg_video_duration_tip': ['text_eight']},
    # com/solvotec/chat/room/conv/RoomChatDialog.kt initConvInfo/refreshGroupInfo/refreshC2cUserInfo (cgGroup: group name and id; cgUser: nickname and avatar)
    'chat_profile': {'group_first': ['text_two', 'text_one'], 'cg_user': ['nickname_view', 'avatar_view']},
    # com/solvotec/language/filter/FilterLangActivity.kt init (cgVipTip; itvVipTip and ivVip both open buy-VIP)
    'contact_picker': {'cg_vip_tip': ['vipTip', 'iconText']},
    # com/solvotec/room/core/ranking/RoomRankingDialog.kt showRankingList/updateRanking (own-rank panel: titleView, iconText, bodyText)
    'detail_page': {'cg_self_ranking_info': ['detail_title_view', 'icon_text', 'body_text']},
    # com/solvotec/user/account/safe/BindMoreLoginMethodDialogActivity.kt init (cgEmail/cgFacebook/cgGoogle/cgQq/cgWechat with their tap areas)
    'edge_inset_group': {'group_0115': ['v_email'], 'group2': ['v_facebook'], 'group3': ['v_google'], 'group5': ['v_qq'], 'group6': ['v_wechat']},
    # com/solvotec/user/account/authentication/AuthenticationActivity.kt init/showAuthResult (secondGroup: the form, input1, input2, submit)
    'edit_profile_0020': {'second_group': ['input_text_0282', 'input2_0285', 'tv_submit_button']},
    # com/solvotec/room/weight/RoomInputView.kt setupInput (cgBarrage: the barrage type chips iconOne/iconTwo)
    'edit_switch': {'edit_group': ['icon_one', 'icon_two']},
    # com/solvotec/user/mine/profile/HomepageProfileFragment.kt bindFamilyInfo (cgFamily: the family card views it fills; 'group' is ivFamilyInfo)
    'family_detail': {'cg_family': ['ivFamilyHeadUrl', 'ivFamilyLevel', 'titleText', 'familyLevel', 'iconText', 'group']},
    # com/solvotec/user/homepage/profile/OtherHomepageProfileFragment.kt updateFamilyCard (cgFamily), bindUserInfo/bindIntro (cgIpAttribution: tvIpAttribution)
    'family_scroll': {'cg_family_0118': ['iv_family_head_url', 'iv_family_level', 'first_text_0abe', 'family_level_view_02f1', 'first_icon_text_0abd', 'ivFamilyInfo'], 'cg_ip_attribution': ['tvIpAttribution']},
    # com/solvotec/room/core/screen_share/RoomScreenShareDialog.kt initView (cgShareUsing: the sharer's NO. textB and nickname labelA)
    'flow_buttons': {'group': ['text_b', 'label_a']},
    # com/solvotec/user/homepage/gift_wall/ranking/HomepagePrinoLiaGiftDetailDialog.kt showGiftDetail (cgCollectTip: the helper-target collect tip and its background)
    'gift_collection': {'cg_collect_tip': ['iv_helper_target_collect_gift_bg', 'tv_helper_target_collect_gift']},
    # com/solvotec/chat/chat/custom_face/manager/CustomFaceManagerActivity.kt operateCustomFace/updateBottomTextColor (groupBottom: tvMove, tvDelete)
    'group_list': {'groupBottom': ['tv_move', 'tv_delete']},
    # com/solvotec/home/HomeActivity.kt initRoomGuide (each step shows its group with its line and next button)
    'guide_overlay_02c5': {'cg_create_room': ['iv_create_room_line', 'tv_create_room_next'], 'cg_user_rank': ['iv_user_rank_line', 'tv_user_rank_next'], 'cg_rom_list_tag': ['iv_room_list_tag_line', 'tv_room_list_tag_next'], 'cg_join_room': ['iv_join_rom_line', 'tv_join_room_next']},
    # com/solvotec/user/noble/MyNobleActivity.kt onUiStateChanged (cgMysteriousManSwitchBtn: switchButton and its on/off text secondTextView)
    'indicator_pager': {'cg_mysterious_man_switch_btn': ['switchButton', 'secondTextView']},
    # com/solvotec/room/core/self_game/convene/CaldeRiaConveneDialog.kt onConveneDataLoaded/updateConveneText (cgConveneContent: priceText, tvGlobalConveneBtn)
    'item_refresh': {'cg_convene_content': ['text_3', 'tv_global_convene_btn']},
    # moment/template/MomentTemplateDetailAdapter.kt convert (group_date: date and weekday; group_gift, type 3 only: bindGiftItem's views)
    'moment_item_template_detail_gift_send': {'group_date': ['tv_date_txt', 'tv_date_week'], 'group_gift': ['iv_gift', 'tv_gift_name', 'tv_gift_value']},
    # moment/template/MomentTemplateDetailAdapter.kt convert (group_date: date and weekday)
    'moment_item_template_detail_pic': {'group_date': ['tv_date_txt', 'tv_date_week']},
    # moment/template/MomentTemplateDetailAdapter.kt convert (group_date: date and weekday)
    'moment_item_template_detail_text': {'group_date': ['tv_date_txt', 'tv_date_week']},
    # com/solvotec/chat/family/FamilyBenefitUpgradeDialog.kt init (cgNormalFamilyUpgrade: the rank<=20 views textTop, gradientTextTop, imageEnd, shadowLayout1/2)
    'pag_overlay': {'cgNormalFamilyUpgrade': ['text_top', 'gradient_text_top', 'image_end', 'shadow_layout1', 'shadow_layout2']},
    # com/solvotec/user/teen_mode/pwd/SetTeenModePwdActivity.kt onNewPwdInput / handleBackPressed (groupTop, groupBottom)
    'password_input': {'group_top': ['password_input'], 'group_bottom': ['confirm_input']},
    # com/solvotec/user/celebrity_identity_card/CelebrityIdentityCardActivity.kt showCardInfo (cgNameAvatarTip, cgConstellationInfo)
    'profile_card_0028': {'cg_name_avatar_tip': ['title_text_0215', 'civAvatar', 'civNationFlag', 'subtitle_text_021f'],
                          'cg_constellation_info': ['gradient_text_0220', 'iv_constellation_icon', 'name_text_0209']},
    # com/solvotec/room/core/group/RoomBindGroupDialog.kt refreshViews (cgBoundGroup, groupList: the list's refresh layout, which holds it)
    'profile_011f': {'cg_bound_group': ['avatar_00e1', 'gradient_text_0220', 'icon_view'], 'group_list': ['refresh_layout']},
    # com/solvotec/user/noble/MyNobleFragment.kt (cgCurrentLevel, cgToNextLevel by the user's level)
    'profile_full': {'cg_current_level': ['fifth_text_view', 'sixth_text_view'],
                     'cg_to_next_level': ['iv_next_level_honor_fg', 'seven_text_view', 'eighth_text_view']},
    # com/solvotec/home/notice/view/InviteJoinGameNoticeView.kt bindState (group)
    'profile_header_02a7': {'group_011d': ['subtitle_text_0bf7']},
    # com/solvotec/room/rain/RedPacketRainDialog.kt init (cgCountdown, cgDoing)
    'red_packet_rain': {'cg_countdown_010f': ['text_three_0ca4'], 'cg_doing_0114': ['iv_progress_fg', 'text_two_0a74', 'title_text_0a71']},
    # com/solvotec/room/core/info/read/RoomInfoOnlyReadDialog.kt initView (groupTag)
    'room_info_read': {'groupTag': ['countText']},
    # app/member/RoomKaraokeManage.kt updateSingerViews (group)
    'room_seats': {'group': ['avatar', 'nickname_0c9b', 'micIcon']},
    # com/solvotec/chat/family/setting/FamilyChatSettingActivity.kt showGroupStatus (cgApplyMember, cgCreateRoomPermission)
    'settings_screen': {'cg_apply_member': ['tvJoinApply'], 'cg_create_room_permission': ['tvCreateRoomPermissionTitle', 'tv_create_room_permission']},
    # com/solvotec/chat/family/tab/FamilyChatTabMessageFragment.kt showGroupNoticeInfo / dismissNotice (cgFamilyNotice)
    'shadow_list': {'cgFamilyNotice': ['itvNotice', 'ivCloseNotice']},
    # com/solvotec/user/account/AccountActivity.kt init / onRealNameStatus (cgAuthentication)
    'toolbar_group': {'cg_authentication': ['itvNameAuthentication', 'tv_logout']},
    # com/solvotec/user/anti_harass/AntiHarassActivity.kt updateGroupVisibility
    'toolbar_settings': {'group_direct_message': ['itv_direct_message', 'tv_direct_message_tip'], 'group_moment': ['itv_moment', 'tv_moment_tip']},
    # com/solvotec/user/noble/identity/NobleIdentityCardDialog.kt showCardInfo (group)
    'user_card_0108': {'group_010d': ['iv_card_bg', 'v_img_num_icon', 'v_img_rank_left', 'v_img_rank_right', 'ic_close', 'tv_noble_privilege',
                                      'civ_country', 'civAvatar', 'v_txt_user_name', 'v_txt_rank', 'svgaNoble']},
    # com/solvotec/user/mine/relation/HomepageRelationFragment.kt bindLoveManorInfo; com/solvotec/user/homepage/relation/OtherHomepageRelationFragment.kt
    'view_profile_header': {'cg_love_manor_invite': ['ivLoveManorInvite'], 'cg_right_user': ['cav_right_user_head', 'footer_text']},
}
# containers that the code shows or hides, and the views they hold
CONTAINER_HOLDS = {
    # com/solvotec/moment/moment/MomentActivity.kt:164 mainBinding.clNormalMomentTop.visibility (renderAuthor fills these in mainBinding)
    'activity_moment': {'clNormalMomentTop': ['userAvatar', 'tvNickname', 'ivVipLabel', 'langLevel', 'imageView18']},
    # com/solvotec/relation/detail/RelationDetailActivity.kt:220 binding.slRelationBottomOperate.isVisible (its text tvOperate)
    'activity_relation_detail': {'sl_relation_bottom_operate': ['tvOperate']},
    # com/solvotec/commonbase/weight/CompositionAvatarView.kt:121-124 binding.clCompositionAvatarN.visibility (constrainCircle around viewCenterN, applyTo clCompositionAvatarN)
    'avatar_composition': {'clCompositionAvatar2': ['ivAvatar1', 'ivAvatar2'],
                           'clCompositionAvatar3': ['viewCenter3', 'ivAvatar3', 'ivAvatar4', 'ivAvatar5'],
                           'clCompositionAvatar4': ['viewCenter4', 'ivAvatar6', 'ivAvatar7', 'ivAvatar8', 'ivAvatar9'],
                           'clCompositionAvatar5': ['viewCenter5', 'ivAvatar10', 'ivAvatar11', 'ivAvatar12', 'ivAvatar13', 'ivAvatar14']},
    # com/solvotec/user/noble/MyNobleFragment.kt:445 dialogBinding.card.visibility (the action button, its label textView)
    'banner_card': {'card_022b': ['text_view_02f9']},
    # com/solvotec/call/core/CallCoreActivity.kt:199 binding.clContent.isVisible (the controls a background tap hides), :203 clTargetInfo.isInvisible,
    # :225 panelSwitchLayout.isGone (the input sendMessage reads), :156 slViolationsNotice.isVisible
    'call_video': {'clContent': ['ivCameraStatus', 'ivClose', 'ivMessage', 'ivMicSpeakerStatus', 'ivMicStatus', 'ivReport', 'ivReverseCamera',
                                 'ivToFloat', 'tvMatchNext'],
                   'clTargetInfo': ['commonAvatarTarget', 'nicknameText', 'ivFollow'],
                   'panelSwitchLayout': ['inputField', 'ivSendContent'],
                   'slViolationsNotice': ['tvViolationsNotice']},
    # com/solvotec/call/weight/CallFloatContainer.kt:122 mBinding.flVideo.visibility, :127 mBinding.flVoice.visibility
    'call_video_009f': {'frame_layout_02d6': ['call_video', 'image_three_0414', 'tv_finished_video'],
                        'fl_voice': ['iv_avatar_voice', 'iv_voice_type', 'tv_finished_voice']},
    # chat/call/manage/ChatCallMemberViewManage.kt:338 scrollView.visibility (the sidebar, llSidebarMember)
    'chat_call_full_screen': {'scroll_view': ['ll_sidebar_member']},
    # com/solvotec/chat/call/view/ChatCallFloatWindowContainer.kt:185 binding.flAudioMode.visibility, :187 binding.flVideoMode.visibility
    'chat_call_float_window': {'flAudioMode': ['ivAvatarAudio', 'ivAudioType', 'ivCloseAudio', 'tvCallFinishedTipAudio'],
                               'flVideoMode': ['ivAvatarVideo', 'flVideoContainer', 'ivAvatarVideoFg', 'ivCloseVideo', 'tvCallFinishedTipVideo']},
    # com/solvotec/chat/room/conv/RoomChatDialog.kt:258 binding.slRiskBehaviorTip.visibility (with its close, :257)
    'chat_profile': {'sl_risk_behavior_tip': ['iv_close_risk_behavior']},
    # com/solvotec/user/homepage/profile/OtherHomepageProfileFragment.kt:192 binding.clContent.isVisible (hobbies and places)
    'family_scroll': {'root_layout_017d': ['tv_hobbies_title', 'first_recycler_07f3', 'tv_travel_title', 'second_recycler_082c']},
    # com/solvotec/home/notice/view/RoomRecommendNoticeView.kt:104 binding.cardUserCount.isVisible (its badgeText)
    'flow_card': {'cardUserCount': ['badge_text']},
    # com/solvotec/wallet/bind/BindAlipayAccountActivity.kt:118 binding.clAlipayAccount.isVisible, :117 binding.clIdCard.isVisible
    'form_page': {'cl_alipay_account': ['et_account', 'tv_next', 'tvNext'],
                  'cl_id_card': ['input2_0285', 'input_text_0282', 'tvToVerify']},
    # homepage/prinolia/set/GiftSetGroupAdapter.kt:93 holder.setGone(R.id.giftIllustrationLayout, ...) (the image and label)
    'homepage_item_gift_wall_gift_set_group': {'giftIllustrationLayout': ['giftIllustrationIv', 'giftSetNumTv']},
    # com/solvotec/user/noble/MyNobleActivity.kt:72 binding.clMysticContainer.visibility (the mysterious-man views set with it)
    'indicator_pager': {'content_layout': ['ctvMysteriousManTip', 'gradientTextView', 'ctvMysteriousBanned', 'cg_mysterious_man_switch_btn',
                                           'switchButton', 'secondTextView']},
    # chat/family/msg/MsgFamilyTextProvider.kt:654 llContainer?.visibility (the quote), :663 helper.setGone(R.id.rlQuotedMedia, ...)
    'item_msg_family_text': {'llContainer': ['llQuotedContent', 'tvReplyName', 'rlQuotedMedia', 'tvSoundDuration'],
                             'rlQuotedMedia': ['ivVideoThumb', 'ivPlaySign']},
    # com/solvotec/chat/chat/gift/ChatGiftAdapter.kt:50 holder.setGone(R.id.ll_yee_coin_selected, ...), :51 holder.setGone(R.id.ll_yee_coin, ...)
    'item_show_gift': {'ll_yee_coin_selected': ['tv_yee_coin_num_for_selected'], 'll_yee_coin': ['tv_yee_coin_num']},
    # cf/GroupProvider.kt:24 helper.setGone(R.id.groupCl, !state.isBindGroup) (the bound group's texts and avatars)
    'list_item_group': {'groupCl': ['groupForum', 'groupName', 'groupAvatars', 'groupTotal']},
    # com/solvotec/room/homepage/RoomHomepageDialog.kt:261 mainBinding.llOperation.isVisible (follow, its divider, message, gift)
    'manor': {'ll_operation': ['tvFollow', 'view_one', 'tvMessage', 'tvSendGift']},
    # app/room/manage/RoomAnimPlayManage.kt:173 binding.linearLayout.visibility (the attach-info stubs)
    'media_stage': {'arg_res_0x7f0902a9': ['arg_res_0x7f090e04', 'arg_res_0x7f090e05', 'arg_res_0x7f090e06', 'arg_res_0x7f090e07',
                                           'arg_res_0x7f090e08']},
    # com/solvotec/commonbase/weight/ChatSettingAvatar.kt:56 binding.secondContainer.visibility (avatar slots 5-7 and the +N)
    'member_avatars': {'cl_second': ['avatar6', 'common_avatar6', 'common_avatar7', 'tv_member_num_0b83']},
    # com/solvotec/room/weight/RoomLoveSeatViewV2.kt:129 mBinding.clLoveSeatContainer.isVisible (occupied member), :130 mBinding.llApply.isVisible (apply state)
    'noble_room': {'cl_love_seat_container': ['noble_avatar_first', 'svga_view', 'speaking_saga_view', 'pos_emoticons', 'iv_noble_title',
                                              'noble_image_second', 'iv_status_tag', 'noble_text_view', 'nickname'],
                   'll_apply': ['noble_image_first', 'noble_avatar_second', 'lav_pk_applying', 'name_text']},
    # com/solvotec/chat/family/FamilyBenefitUpgradeDialog.kt:43 binding.slSeniorFamilyLevel.isVisible, :42 slSeniorFamilyLevelInner.isVisible
    # (the senior label: textBottom set for rank > 20 at :179, tvSeniorFamilyUpgrade shown with them at :44)
    'pag_overlay': {'shadow_layout3': ['shadow_layout4'], 'shadow_layout4': ['text_bottom', 'gradient_text_bottom']},
    # app/redpacket/rain/RedPacketRainManage.kt:196 selfResultBinding.container.visibility (the own-result row)
    'profile_detail': {'container': ['avatar', 'info', 'list_secondary']},
    # com/solvotec/user/noble/MyNobleFragment.kt:259 binding.slNobleHonorIncrease.visibility (its commonTextView)
    'profile_full': {'sl_noble_honor_increase': ['common_text_view']},
    # com/solvotec/room/core/RoomActivity.kt:222 binding.clNotice.isGone (the member notice, its agree button)
    'room_activity': {'clNotice': ['commonAvatar', 'nickname', 'interact_apply']},
    # room/weight/RoomRankingAreaManage.kt:75 flFameFall.isVisible, :64 flRanking.isVisible, :105 llRanking.isVisible, :104 slRankEnergyHolding.isVisible;
    # app/room/member/RoomCoreMemberShowManage.kt:148 binding.llMemberTop.visibility
    'room_layout_00a4': {'fl_fame_fall': ['flipperRank', 'iv_close', 'gradientText'],
                         'llRank': ['v_ll_ranking_bg', 'll_ranking', 'pag_ranking', 'sl_rank_energy_holding'],
                         'll_ranking': ['animator', 'iv_ranking_down'],
                         'animator': ['text_view_two', 'text_view_three'],
                         'sl_rank_energy_holding': ['waveView'],
                         'llArea': ['iconTextSecondary', 'itv_apply_num']},
    # com/solvotec/room/homepage/RoomHomepageDialog.kt:114 clFamily.isVisible, :231 clGiftCollect.isVisible, :411 clRelation.isVisible, :416 clRelationContent.isVisible
    'room_member_item': {'clFamily': ['fifth_image', 'iv_rank_label', 'badge_icon4', 'family_level_view_02f1', 'first_text_0abe', 'icon_text_one'],
                         'clGiftCollect': ['chat_message'],
                         'clRelation': ['detail_text', 'cl_relation_empty', 'cl_relation_content'],
                         'cl_relation_content': ['recycler_two']},
    # com/solvotec/room/weight/RoomKaraokeSeatView.kt:70 binding.clSeatContainer.setVisibility (member views), :69 binding.llApply.setVisibility (apply controls)
    'room_seat_0385': {'cl_seat_container': ['avatar_01be', 'noble_exhibit', 'speaking_saga', 'emoticons', 'iv_noble_title_052e', 'iv_singing',
                                             'avatar_image_04a4', 'iv_status_tag_05c3', 'title_0b1f', 'name_text_0bac'],
                       'll_apply_0662': ['iv_apply', 'common_avatar_apply', 'lav_pk_applying_0634', 'label_09f3']},
    # com/solvotec/room/core/pk/RoomPkSeatView.kt:190 binding.clPkSeatContainer.isVisible (member views), :186 binding.llApply.isVisible (apply block)
    'room_seat_item': {'clPkSeatContainer': ['commonAvatar', 'emoticonsView', 'speakingSagaView', 'ivNobleTitle', 'ivGift', 'iconTextView',
                                             'ivStatusTag', 'commonTextView', 'nicknameView'],
                       'llApply': ['ivApply', 'commonAvatarApply', 'lavPkApplying', 'textViewName']},
    # com/solvotec/chat/family/setting/FamilyChatSettingActivity.kt:222 binding.slApplyMemberNum.isVisible (the count badge, titleText)
    'settings_screen': {'sl_apply_member_num': ['title_text_09f5']},
    # app/room/manage/RoomAnimPlayManage.kt:330 shadowLayout.visibility (the receivers' roomAvatar)
    'shadow_room_avatar': {'shadow_first_0885': ['room_avatar_0dca']},
    # com/solvotec/user/noble/upgrade/NobleUpgradeDialogActivity.kt:67 binding.vsl.visibility (the reward list rlv)
    'shadow_svga': {'vsl': ['rlv']},
    # app/room/manage/GiftBroadcastManage.kt:85 binding2.container.visibility (the notice bindNotice fills)
    'user_card': {'linear_container': ['avatar', 'image', 'label', 'nickname', 'nickname_secondary']},
    # refresh layouts: a SwipeRefreshLayout holds (as its one child) the list that its refresh listener reloads; a
    # SmartRefreshLayout holds its content
    # com/solvotec/match/home/MatchFragment.kt:131 fragmentBinding.refreshLayout.setOnRefreshListener (saveFilterFactor; showUserList fills rvMatch)
    'browse_list': {'refreshLayout': ['listRecyclerView']},
    # com/solvotec/room/home/RoomHomeListFragment.kt:150 srlRoomList.setOnRefreshListener (initRoomListData into rvRoomList's adapter, :146)
    'fragment_room_home_list': {'srlRoomList': ['rvRoomList']},
    # com/solvotec/user/homepage/OtherHomepageActivityV2.kt:698 binding.smartRefreshLayout.setOnRefreshListener (its content, the CoordinatorLayout clContent)
    'homepage': {'smartRefreshLayout': ['clContent']},
    # com/solvotec/room/core/group/RoomBindGroupDialog.kt:106 binding.swipeRefresh setOnRefreshListener (refreshGroupList; showGroupList fills recyclerView)
    'profile_011f': {'refresh_layout': ['list_view_07ef']},
    # com/solvotec/moment/home/MomentHomeFragment.kt:181 binding.refreshLayout.setOnRefreshListener (refreshMoments into recyclerView)
    'refresh_list': {'refreshLayout': ['recyclerView']},
    # com/solvotec/user/contact/fans/ContactFansListFragment.kt:60 binding.refreshLayout.setOnRefreshListener (getFansData into recyclerView, :62)
    'refresh_list2': {'refreshLayout': ['recyclerView']},
    # com/solvotec/user/blacklist/BlacklistActivity.kt:83 binding.swipeRefreshLayout setOnRefreshListener (getBlacklistData into recyclerView, :58)
    'refresh_list_0023': {'refresh_layout': ['recycler_view_07d5']},
    # com/solvotec/wallet/withdraw/record/WithdrawRecordActivity.kt:54 binding.refreshLayout.setOnRefreshListener (fetchRecords into recyclerList, :50)
    'refresh_list_0097': {'refresh_layout': ['recycler_list_0817']},
    # com/solvotec/user/moment_blacklist/MomentBlackListActivity.kt:93 binding.swipeRefreshLayout.setOnRefreshListener (getMomentBlackList into recyclerView, :66)
    'toolbar_refresh': {'refresh_layout': ['recycler_view_0804']},
    # com/solvotec/user/visitor/UserVisitorsActivity.kt:105 binding.refreshLayout.setOnRefreshListener (loadVisitors into recyclerView, :205)
    'toolbar_refresh_0091': {'refresh_layout': ['recycler_view_082f']},
    # com/solvotec/user/follower/FansActivity.kt:52 binding.refreshLayout setOnRefreshListener (getFans into recyclerView, :58)
    'toolbar_refresh_list': {'refresh_layout': ['recycler_view_07e2']},
    # com/solvotec/user/follow/FollowActivity.kt:163 binding.refreshLayout.setOnRefreshListener (onRefresh into recyclerView, :53)
    'toolbar_refresh_recycler': {'refresh_layout': ['recycler_view_07e4']},
    # com/solvotec/moment/like/MomentLikesActivity.kt:53 swipeRefresh.setOnRefreshListener (onReload into recyclerView, :55)
    'toolbar_swipe_refresh': {'swipeRefresh': ['refreshRecyclerView']},
    # com/solvotec/moment/notice/MomentNoticeActivity.kt:81 binding.swipeRefresh setOnRefreshListener (fetchNotice into listView, :88)
    'toolbar_swipe_refresh_list': {'swipeRefresh': ['listView']},
    # no code inflates it; its binding (app/binding4/UserProfileBinding) is the homepage's with coordinatorLayout the SmartRefreshLayout's content
    'user_profile_006f': {'refresh_layout': ['coordinator_layout']},
}
for k, v in CONTAINER_HOLDS.items():
    HOLDS.setdefault(k, {}).update(v)
# views whose layout params the code casts, held in the layout's parent of that type:
# com/solvotec/room/homepage/RoomHomepageDialog.kt:478,486 commonAvatarLover/ringView.updateLayoutParams<ConstraintLayout.LayoutParams>
# (the binding types manor's root a FrameLayout; its ConstraintLayout is root_layout_017d)
# com/solvotec/call/finish/CallFinishDialog.kt:88 binding.btnOperate.layoutParams as ConstraintLayout.LayoutParams
# (CallEvaluateBinding types call_evaluate's root a FrameLayout; its ConstraintLayout layoutSecond is click_outside)
CAST_HOLDS = {'manor': {'root_layout_017d': ['commonAvatarLover', 'ringView']},
              'call_evaluate': {'click_outside': ['btn_operate']}}
for k, v in CAST_HOLDS.items():
    for p, kids in v.items():
        HOLDS.setdefault(k, {}).setdefault(p, []).extend(c for c in kids if c not in HOLDS[k][p])


def hold(lname, lines):
    """Puts each held view's line into its Group's ids or its container's children."""
    want = HOLDS.get(lname)
    if not want:
        return lines
    by = {re.search(r'android:id="@\+id/(\w+)"', l).group(1): l for l in lines if 'android:id="@+id/' in l}
    helper = r'\s*<androidx\.constraintlayout\.(widget\.Group|helper\.widget\.Layer) '
    inner = {c for p, kids in want.items() if not (p in by and re.match(helper, by[p])) for c in kids if c in by}

    def render(nm):
        l = by[nm]
        kids = [c for c in want.get(nm, ()) if c in by]
        if kids and re.match(helper, l):
            return l[:-2] + ' app:constraint_referenced_ids="' + ','.join(kids) + '"/>'
        if kids:
            tg = re.match(r'\s*<([\w.]+) ', l).group(1)
            if tg == 'View':
                tg = 'FrameLayout'; l = l.replace('<View ', '<FrameLayout ', 1)
            body = '\n'.join(render(c).replace('\n', '\n    ').replace('<', '    <', 1) for c in kids)
            return l[:-2] + '>\n' + body + '\n' + re.match(r'\s*', l).group(0) + f'</{tg}>'
        return l
    out = []
    for l in lines:
        m = re.search(r'android:id="@\+id/(\w+)"', l)
        if not m:
            out.append(l)
        elif m.group(1) not in inner:
            out.append(render(m.group(1)))
    return out


# Under ConstraintLayout 1.1.3 a Group acts only on views that stand with it in a ConstraintLayout. Where
# the bindings type the root another layout: layout -> the ConstraintLayout (its id) that takes each Group
# that lists views, and the views ('' a ConstraintLayout of their own, where the layout has none).
GROUP_PARENT = {
    # com/solvotec/call/finish/CallFinishDialog.kt:106 binding.cgFreeCallTip, :107 cgMatchUpperLimit (root a FrameLayout; click_outside is layoutSecond)
    'call_evaluate': 'click_outside',
    # chat/call/manage/ChatCallOperatePanelManage.kt:110 mBinding.cgVideoDurationTip, :120 cgCameraTip (the call's tap area containerLayout, :69)
    'chat_call_full_screen': 'container_layout',
    # com/solvotec/chat/room/conv/RoomChatDialog.kt:136 binding.cgGroup, :137 cgUser (the dialog's background clDialogBg, :111)
    'chat_profile': 'content_layout',
    # com/solvotec/room/core/ranking/RoomRankingDialog.kt:211 binding.cgSelfRankingInfo (the sheet clContent, :152)
    'detail_page': 'cl_content',
    # com/solvotec/user/account/safe/BindMoreLoginMethodDialogActivity.kt:76-81 binding.cgEmail ... cgPhoneNumber (the binding's content)
    'edge_inset_group': 'click_outside',
    # com/solvotec/user/mine/profile/HomepageProfileFragment.kt:130 binding.cgFamily (FamilyDetailBinding: a FrameLayout root, no ConstraintLayout)
    'family_detail': '',
    # com/solvotec/user/homepage/profile/OtherHomepageProfileFragment.kt:147 binding.cgFamily, :198 cgIpAttribution (root a NestedScrollView)
    'family_scroll': '',
    # com/solvotec/room/core/screen_share/RoomScreenShareDialog.kt:87 binding.cgShareUsing (FlowButtonsBinding: a FrameLayout root, no ConstraintLayout)
    'flow_buttons': '',
    # com/solvotec/user/homepage/gift_wall/ranking/HomepagePrinoLiaGiftDetailDialog.kt:72 binding.cgCollectTip (the dialog's contentLayout, :85)
    'gift_collection': 'click_outside',
    # com/solvotec/room/core/self_game/convene/CaldeRiaConveneDialog.kt:94 binding.cgConveneContent (the dialog's body container, :52)
    'item_refresh': 'linear_container',
    # com/solvotec/chat/family/FamilyBenefitUpgradeDialog.kt:187 binding.cgNormalFamilyUpgrade (PagOverlayBinding: a FrameLayout root, no ConstraintLayout)
    'pag_overlay': '',
    # com/solvotec/room/core/group/RoomBindGroupDialog.kt:132 cgBoundGroup, :135 groupList (ProfileBinding: a FrameLayout root, no ConstraintLayout)
    'profile_011f': '',
    # com/solvotec/user/celebrity_identity_card/CelebrityIdentityCardActivity.kt:72 binding.cgNameAvatarTip, :107 cgConstellationInfo (the card's content, :45)
    'profile_card_0028': 'click_outside',
    # com/solvotec/user/noble/identity/NobleIdentityCardDialog.kt:94 binding.group (the card's contentLayout, :55)
    'user_card_0108': 'click_outside',
}


def stand(lname, lines):
    """Moves each Group that lists views, and the views (or what holds them), into the layout's ConstraintLayout."""
    to = GROUP_PARENT.get(lname)
    if to is None:
        return lines
    top = {m.group(1): i for i, l in enumerate(lines) for m in re.finditer(r'android:id="@\+id/(\w+)"', l)}
    at = top.get(to) if to else None
    if to and at is None:
        warnings.append(f'layout {lname}: no {to} for its Groups'); return lines
    move = []
    for i, l in enumerate(lines):
        m = re.match(r'\s*<androidx\.constraintlayout\.(?:widget\.Group|helper\.widget\.Layer) [^>]*constraint_referenced_ids="([^"]*)"', l)
        if not m or not m.group(1) or i == at:
            continue
        # a view that stands in another container: the Group lists that container
        held = [v if top[v] == at else re.search(r'android:id="@\+id/(\w+)"', lines[top[v]]).group(1) for v in m.group(1).split(',') if v in top]
        held = list(dict.fromkeys(held))
        lines[i] = l.replace(f'constraint_referenced_ids="{m.group(1)}"', f'constraint_referenced_ids="{",".join(held)}"')
        move += [i] + [top[v] for v in held if top[v] != at]
    move = sorted(set(move))
    if not move:
        return lines
    body = '\n'.join('\n'.join('    ' + x for x in lines[i].split('\n')) for i in move)
    if at is None:
        w = re.match(r'\s*', lines[move[0]]).group(0); tg = 'androidx.constraintlayout.widget.ConstraintLayout'
        lines[move[0]] = f'{w}<{tg}\n{w}    android:layout_width="match_parent" android:layout_height="wrap_content">\n{body}\n{w}</{tg}>'
        move = move[1:]
    else:
        l = lines[at]
        if l.endswith('/>'):
            tg = re.match(r'\s*<([\w.]+) ', l).group(1)
            lines[at] = l[:-2] + '>\n' + body + '\n' + re.match(r'\s*', l).group(0) + f'</{tg}>'
        else:
            k = l.rindex('\n'); lines[at] = l[:k] + '\n' + body + l[k:]
    return [l for i, l in enumerate(lines) if i not in move]


# What the code shows only on a condition, with nothing hiding it before: layout -> [ids] that start
# hidden (android:visibility="gone"). What the code hides on a condition keeps starting shown.
STARTS_HIDDEN_A = {
    # com/solvotec/tanslate/TranslateActivity.kt:243 showTranslatedContent (cgTranslated shown with the translation)
    'activity_translate': ['cgTranslated'],
    # com/solvotec/call/core/CallCoreActivity.kt:331 togglePanel (the input panel shown before the keyboard opens),
    # :156 showCallInfo (the violation notice, while a violation lasts), :185 updateDuration (the VIP guide, with a VIP time)
    'call_video': ['panelSwitchLayout', 'slViolationsNotice', 'tvCallVipOpenGuide'],
    # chat/call/manage/ChatCallOperatePanelManage.kt:110 showVideoDurationTip, :120 showVideoShareTip, :170 updateVideoDurationLack
    'chat_call_full_screen': ['cg_camera_tip', 'cg_video_duration_tip'],
    # app/chat/relation/ChatRelationViewManager.kt:73 showRelationView (a one-to-one chat with a user; RoomChatDialog.kt:124);
    # com/solvotec/chat/room/conv/RoomChatDialog.kt:190-191,216 refreshC2cUserInfo (VIP and official labels, relation level: a
    # one-to-one chat's user), :257-258 updateConvRiskBehaviorTip (the risk tip and its close)
    'chat_profile': ['relation_view', 'image_five', 'image_four', 'relation_level_view', 'iv_close_risk_behavior', 'sl_risk_behavior_tip'],
    # com/solvotec/chat/chat/custom_face/manager/CustomFaceManagerActivity.kt:302 operateCustomFace (groupBottom while managing)
    'group_list': ['groupBottom'],
    # com/solvotec/chat/weight/ChatSoundRecordView.kt:115,121 avatarOne's ACTION_DOWN (while recording)
    'lottie_avatar': ['avatar_two', 'progress_view'],
    # app/media/MediaPreviewAdapter.kt:75 (the ring shown while the original picture downloads)
    'item_media_preview': ['download_progress'],
    # com/solvotec/commonbase/weight/ChatSettingAvatar.kt:56 bindMembers secondContainer (more than four), :70 memberNum (more than seven)
    'member_avatars': ['cl_second', 'tv_member_num_0b83'],
    # com/solvotec/chat/family/FamilyBenefitUpgradeDialog.kt:189 pagUpgrade (above LV.20), :42-44 showSeniorFamilyViews after it
    'pag_overlay': ['pag_view', 'shadow_layout3', 'shadow_layout4', 'gradient_text_bottom'],
    # com/solvotec/chat/invite/GroupChatInviteActivity.kt:192 (tvGroupOperate shown once the group's join status is known)
    'scroll_profile': ['tv_group_operate'],
}
STARTS_HIDDEN_B = {
    # com/solvotec/commonbase/weight/CompositionAvatarView.kt:154/198/248 show*AvatarLayout (shown once their circle is laid out)
    'avatar_composition': ['ivAvatar3', 'ivAvatar4', 'ivAvatar5', 'ivAvatar6', 'ivAvatar7', 'ivAvatar8', 'ivAvatar9',
                           'ivAvatar10', 'ivAvatar11', 'ivAvatar12', 'ivAvatar13', 'ivAvatar14'],
    # com/solvotec/user/edit/avatar/UpdateAvatarActivity.kt:65 showHistoryAvatars
    'app_bar_list': ['rvHistoryAvatar'],
    # room/dialog/CommonRoomDialog.kt:61 bindButtons (the cancel button, with showCancelBtn)
    'avatar_item_028e': ['txt_age'],
    # com/solvotec/user/about/AboutAppActivity.kt:177 showNewVersionTip
    'avatar_toolbar': ['civ_new_version_tip'],
    # com/solvotec/room/core/ranking/RoomRankingDialog.kt:211 showRankingList (the own-rank panel, with a room)
    'detail_page': ['cg_self_ranking_info'],
    # com/solvotec/user/edit/EditProfileActivity.kt:238 onUserInfoLoaded
    'edit_profile': ['langInfoView'],
    # com/solvotec/home/notice/view/RoomRecommendNoticeView.kt:95/100 (the second and third users' avatars)
    'flow_card': ['common_avatar1', 'common_avatar2'],
    # com/solvotec/wallet/bind/BindAlipayAccountActivity.kt:142/187 (the second step, after Next)
    'form_page': ['cl_id_card'],
    # com/solvotec/pay/coin/YeeCoinChargeFragment.kt:266/273 setupPayMethods (the configured pay methods)
    'fragment_yee_coin_charge': ['itvAlipay', 'itvWechat'],
    # com/solvotec/user/homepage/gift_wall/ranking/HomepagePrinoLiaGiftDetailDialog.kt:241 updateAwakenInfo (awakenStatus 1)
    'gift_collection': ['tv_awaken_btn', 'tv_awaken_desc'],
    # app/dialog/NoticeDialogUtil.kt:154 (with centerHotAreaContent)
    'hot_area_dialog': ['center_hot_area'],
    # com/solvotec/user/noble/MyNobleActivity.kt:72 onUiStateChanged (the mysterious-man panel, while shown)
    'indicator_pager': ['content_layout'],
    # com/solvotec/room/host/RoomMemberManageDialog.kt:214 refreshUi (the loaded layout in place of the loading state)
    'item_profile_header': ['view_diver_0d8f', 'iv_report', 'itv_user_info', 'common_avatar'],
    # com/solvotec/room/home/RoomHomeListFragment.kt:347 initBanner (the default tag only)
    'layout_room_home_list_header': ['banner'],
    # com/solvotec/pay/vip/VipChargeFragment.kt:207/215 initPayModes (the configured pay methods)
    'list_screen': ['itvAlipay', 'itvWechat'],
    # com/solvotec/room/homepage/RoomHomepageDialog.kt:248 renderUserInfo, :285/:466 (once the user is loaded)
    'manor': ['tvHomepage', 'commonAvatar'],
    # app/room/manage/RoomAnimPlayManage.kt:173/604/623 (while an effect plays; isAnimHidden :158 takes a shown view for one playing)
    'media_stage': ['arg_res_0x7f09006b', 'arg_res_0x7f09006c', 'arg_res_0x7f0902a9'],
    # com/solvotec/room/core/self_game/CaldeRiaMemberView.kt:77 showAvatarAndStatus (after the noble exhibit)
    'noble_member': ['avatar_01be'],
    # com/solvotec/user/teen_mode/pwd/SetTeenModePwdActivity.kt:60 onNewPwdInput (the confirm step)
    'password_input': ['group_bottom'],
    # room/gift/RoomGiftUpgradeManage.kt:55 (with a gift level), :67-69 (with related gifts)
    'profile_0125': ['text_one_0aeb', 'text_three_0af6', 'divider_0d6a', 'recycler_view_07ee'],
    # com/solvotec/user/celebrity_identity_card/CelebrityIdentityCardActivity.kt:72/107 showCardInfo
    'profile_card_0028': ['cg_name_avatar_tip', 'cg_constellation_info'],
    # com/solvotec/user/noble/MyNobleFragment.kt:152/163/182/196 (one panel by the user's level), :259 (the next level's honour speedup)
    'profile_full': ['cg_current_level', 'cg_to_next_level', 'sl_can_not_see_level_up_tip', 'sl_noble_honor_increase'],
    # com/solvotec/wallet/withdraw/apply/ConfirmWithdrawAmountActivity.kt:156 onAmountChanged (a valid amount, in place of the tip)
    'profile_header_0036': ['tv_withdraw_account_value'],
    # com/solvotec/room/core/RoomCoreFragment.kt:1428/1436/1445 refreshCleanScreenConfig (the exit hints, in clean screen)
    'room_layout': ['s_clicking', 's_release_center'],
    # com/solvotec/room/core/RoomCoreFragment.kt:1085/1089/1090 (the watermark and recording sign, while recording)
    'room_layout_00a4': ['iv_watermark', 'image_record'],
    # com/solvotec/room/weight/RoomMiniGameMemberView.kt:148 updateStatusVisibility (after the noble exhibit)
    'room_member': ['common_avatar'],
    # com/solvotec/room/weight/RoomRightVoiceView.kt:128 updateIconVisibility (after the noble exhibit)
    'room_noble_item': ['avatarLeft'],
    # com/solvotec/room/weight/RoomVideoView.kt:106 (flVideo, with a video), :71 (cgMosaic, until the mosaic's end time)
    'room_video_card': ['flVideo', 'cgMosaic'],
    # app/room/manage/GiftBroadcastManage.kt:85 bindNotice
    'user_card': ['linear_container'],
    # com/solvotec/user/noble/identity/NobleIdentityCardDialog.kt:94 showCardInfo
    'user_card_0108': ['group_010d'],
    # com/solvotec/room/weight/RoomVoiceView.kt:130 showDefaultState (after the noble exhibit; the binding's civAvatar is civNationFlag here)
    'user_card_0399': ['civAvatar', 'civNationFlag'],
}
STARTS_HIDDEN = {}
for t in (STARTS_HIDDEN_A, STARTS_HIDDEN_B):
    for k, v in t.items():
        STARTS_HIDDEN.setdefault(k, set()).update(v)


# a stub the code shows without binding anything to it: the blocked-user state of a homepage (the
# same page as its account-unusual stub)
STUB_BY_NAME = {'vs_blacklisted': 'noble_title'}


# Where each view stands: a layout's views are listed with no place of their own, so each parent that
# holds two or more lays them out one under the other, as a screen's plain column. In a layout as high
# as the screen (not a list row), its first list, pager, web or scroll view, or container takes the
# room that the others leave; the status bar's inset place goes first and the navigation bar's last.
# A FrameLayout root stacks its views in a vertical LinearLayout (no id); a view whose layout params
# the code casts (CAST_HOLDS) stays where it is. Constraint, relative and linear layouts keep their
# views and place them with constraints, layout_below/above and weights.
RX_FLEX = re.compile(r'RecyclerView|ViewPager2?$|WebView$|RefreshLayout$|ScrollView$|Container$')
HELPERS = ('androidx.constraintlayout.widget.Group', 'androidx.constraintlayout.helper.widget.Layer',
           'androidx.constraintlayout.widget.Barrier', 'androidx.constraintlayout.widget.Guideline')
AND = '{http://schemas.android.com/apk/res/android}'


# What the code hands LoadSir (loadSirTarget = binding.x) it wraps in a frame of its own at run time: a ConstraintLayout
# that ties a view to it then finds it in that frame and fails. Such a view takes the room (or stands last) and no
# other view is tied to it (by its binding name, in any layout).
WRAPPED = {n.lower() for s in files.values() for n in re.findall(r'\bloadSirTarget\s*=\s*[\w.]*\.(\w+)', s)}


def wrapped(e):
    return re.sub(r'_[0-9a-f]{4}$', '', e.get(AND + 'id', '')[len('@+id/'):]).replace('_', '').lower() in WRAPPED


def column(views):
    """The views in the order they stand: the status bar's inset place first, the navigation bar's last."""
    ins = lambda e, t: e.tag.endswith('WindowInsetPlaceView') and e.get('{http://schemas.android.com/apk/res-auto}insetType') == t
    return [e for e in views if ins(e, '1')] + [e for e in views if not ins(e, '1') and not ins(e, '2')] + [e for e in views if ins(e, '2')]


def flex_of(views):
    for e in views:
        if wrapped(e):
            return e
    for e in views:
        if RX_FLEX.search(e.tag) or (re.search(r'container|content|fragment', e.get(AND + 'id', ''), re.I) and e.tag.endswith('Layout')):
            return e
    return None


def place(xml, bounded):
    import xml.etree.ElementTree as ET
    try:
        top = ET.fromstring(xml.split('-->', 1)[-1])
    except ET.ParseError:
        return xml
    adds = {}

    def idn(e):
        return e.get(AND + 'id', '')[len('@+id/'):]

    def size(c):
        # a plain View as high as its content takes all the room: a line is 1dp high, another view a 40dp square;
        # an image view with no picture yet keeps a size that shows and takes a touch (an avatar's 40dp)
        tg, nm = c.tag.split('.')[-1], idn(c)
        if not nm or c.get(AND + 'layout_height') != 'wrap_content':
            return
        if tg == 'View':
            line = re.search(r'line|divider|split|sep', nm, re.I)
            adds.setdefault(nm, []).extend([('w', 'match_parent' if line else '40dp'), ('h', '1dp' if line else '40dp')])
        elif tg.endswith('ImageView') and c.get(AND + 'layout_width') == 'wrap_content':
            d = '40dp' if re.search(r'avatar|head|portrait|photo|cover', nm, re.I) else '24dp'
            adds.setdefault(nm, []).append(f' android:minWidth="{d}" android:minHeight="{d}"')

    def walk(e, bounded):
        kids = [c for c in e if c.tag not in HELPERS]
        tg = e.tag.split('.')[-1]
        if tg == 'LinearLayout' and len(kids) > 1 and e.get(AND + 'orientation') is None and idn(e):
            adds.setdefault(idn(e), []).append(' android:orientation="vertical"')
        if len(kids) > 1 and all(idn(c) for c in kids) and tg in ('ConstraintLayout', 'RelativeLayout', 'LinearLayout'):
            order = column(kids)
            flex = flex_of(order) if bounded else None
            if flex is None:  # a wrapped view stands last, where nothing is tied to it
                order = [c for c in order if not wrapped(c)] + [c for c in order if wrapped(c)]
            at = order.index(flex) if flex is not None else len(order)
            for i, c in enumerate(order):
                a = adds.setdefault(idn(c), [])
                prev = idn(order[i - 1]) if i > 0 else None
                nxt = idn(order[i + 1]) if i + 1 < len(order) else None
                if tg == 'LinearLayout':
                    if c is flex and e.get(AND + 'orientation', 'vertical') == 'vertical':
                        a += [('h', '0dp'), ' android:layout_weight="1"']
                elif tg == 'ConstraintLayout':
                    a.append(' app:layout_constraintStart_toStartOf="parent"')
                    if i <= at:
                        a.append(f' app:layout_constraintTop_toBottomOf="@+id/{prev}"' if prev else ' app:layout_constraintTop_toTopOf="parent"')
                    if i >= at:
                        a.append(f' app:layout_constraintBottom_toTopOf="@+id/{nxt}"' if nxt else ' app:layout_constraintBottom_toBottomOf="parent"')
                    if c is flex:
                        a.append(('h', '0dp'))
                else:
                    if i <= at and prev:
                        a.append(f' android:layout_below="@+id/{prev}"')
                    if i >= at:
                        a.append(f' android:layout_above="@+id/{nxt}"' if nxt else ' android:layout_alignParentBottom="true"')
                    if c is flex:
                        a.append(('h', 'match_parent'))
        for c in kids:
            size(c)
            h = c.get(AND + 'layout_height')
            walk(c, bounded and (h == 'match_parent' or c is (flex_of(column(kids)) if len(kids) > 1 else None) or len(kids) == 1 and h != 'wrap_content'))
    walk(top, bounded)
    for nm, a in adds.items():
        at = xml.find(f'android:id="@+id/{nm}"')
        if at < 0 or not a:
            continue
        start = xml.rfind('<', 0, at)
        end = xml.find('>', at)
        end = end - 1 if xml[end - 1] == '/' else end
        tagtext = xml[start:end]
        for x in a:
            if isinstance(x, tuple):
                a_ = 'android:layout_height' if x[0] == 'h' else 'android:layout_width'
                tagtext = re.sub(a_ + r'="[^"]*"', f'{a_}="{x[1]}"', tagtext, 1)
            elif x.strip().split('=')[0] + '=' not in tagtext:
                tagtext += x
        xml = xml[:start] + tagtext + xml[end:]
    if ' app:' in xml and 'xmlns:app=' not in xml:
        xml = re.sub(r'(<[\w.]+ xmlns:android="[^"]*")', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', xml, 1)
    return xml


def stack(lname, lines, rt):
    """A FrameLayout root's views, but those whose layout params the code casts, in one vertical column."""
    keep = [l for l in lines if any(f'android:id="@+id/{c}"' in l for c in CAST_HOLDS.get(lname, {}))]
    rest = [l for l in lines if l not in keep]
    if rt != 'FrameLayout' or len(rest) < 2:
        return lines
    body = '\n'.join('\n'.join('    ' + x for x in l.split('\n')) for l in rest)
    return [f'    <LinearLayout android:layout_width="match_parent" android:layout_height="match_parent"\n        android:orientation="vertical">\n{body}\n    </LinearLayout>'] + keep


def layout_xml(lname, L):
    kids = [(k, t) for k, t in L['children'].items()]
    kids += [(k, t) for k, t in L.get('codeids', {}).items() if k not in L['children']]
    helpers = any(str(t).startswith(('androidx.constraintlayout.widget.', 'androidx.constraintlayout.helper.')) for _, t in kids)
    root = L['root'] or ('androidx.constraintlayout.widget.ConstraintLayout' if helpers else 'android.widget.FrameLayout')
    rt = tag(root)
    if rt in ('View', 'ViewGroup') and kids:
        rt = 'FrameLayout'
    if rt == 'ViewGroup':
        rt = 'FrameLayout'
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    lines = []
    wrap = (rt in SINGLE_CHILD or root in SINGLE_CHILD) and len(kids) > 0
    ind = '        ' if wrap else '    '
    seen = set()
    for k, t in kids:
        nm = key_name('id', k)
        if nm in seen:
            continue
        seen.add(nm)
        if isinstance(t, tuple):
            inc = binding_layout.get(t[1])
            if inc is None:
                t = 'android.view.View'
            else:
                lines.append(f'{ind}<include android:id="@+id/{nm}" layout="@layout/{key_name("layout", inc)}"\n{ind}    android:layout_width="match_parent" android:layout_height="wrap_content"/>')
                continue
        tg = tag(t)
        if tg == 'ViewGroup':
            tg = 'FrameLayout'
        extra = attrs_for(tg, nm, L.get('vars', {}).get(k, ()))
        if nm in STARTS_HIDDEN.get(lname, ()):
            extra += ' android:visibility="gone"'
        if tg == 'ViewStub' and k in L.get('stubs', {}):
            extra += f' android:layout="@layout/{key_name("layout", L["stubs"][k])}"'
        elif tg == 'ViewStub' and nm in STUB_BY_NAME:
            extra += f' android:layout="@layout/{STUB_BY_NAME[nm]}"'
        w = 'match_parent' if re.search(r'RecyclerView|ViewPager|Layout$|Container|WebView|Toolbar', tg) else 'wrap_content'
        h = '1px' if tg.endswith('WindowInsetPlaceView') else 'wrap_content'  # its code sets the bar's height, at least 1 px; a plain view that wraps would take all
        h = '44dp' if tg.endswith('MagicIndicator') else h  # a tab bar; its navigator's tabs would otherwise take the whole page
        lines.append(f'{ind}<{tg} android:id="@+id/{nm}"\n{ind}    android:layout_width="{w}" android:layout_height="{h}"{extra}/>')
    # radio buttons go inside the layout's one RadioGroup, which checks them
    groups = [i for i, l in enumerate(lines) if re.match(r'\s*<RadioGroup ', l)]
    radios = [l for l in lines if re.match(r'\s*<[\w.]*RadioButton ', l)]
    if len(groups) == 1 and radios:
        g = lines[groups[0]]
        inner = '\n'.join(l.replace('\n', '\n    ').replace(ind + '<', ind + '    <', 1) for l in radios)
        lines[groups[0]] = g[:-2] + ' android:orientation="horizontal">\n' + inner + f'\n{ind}</RadioGroup>'
        lines = [l for l in lines if l not in radios]
    body = '\n'.join(stack(lname, stand(lname, hold(lname, lines)), '' if wrap or L['merge'] else rt.split('.')[-1]))
    if ' app:' in body:
        ns += ' xmlns:app="http://schemas.android.com/apk/res-auto"'
    if L.get('root_id') and not L['merge']:
        ns += f'\n    android:id="@+id/{L["root_id"]}"'
    if L['merge']:
        return f'<merge {ns}>\n{body}\n</merge>\n'
    if wrap:
        orient = 'horizontal' if 'Horizontal' in rt else 'vertical'
        body = f'    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content"\n        android:orientation="{orient}">\n{body}\n    </LinearLayout>'
    extra = ' android:orientation="vertical"' if rt.endswith('LinearLayout') or rt in ('RadioGroup',) else ''
    if rt.split('.')[-1] in NOT_GROUP or not kids:
        own = attrs_for(rt, lname)
        if ' app:' in own and 'xmlns:app' not in ns:
            ns += ' xmlns:app="http://schemas.android.com/apk/res-auto"'
        return f'<{rt} {ns}\n    android:layout_width="match_parent" android:layout_height="wrap_content"{extra}{own}/>\n'
    h = 'wrap_content' if L.get('row') else 'match_parent'
    return place(f'<{rt} {ns}\n    android:layout_width="match_parent" android:layout_height="{h}"{extra}>\n{body}\n</{rt}>\n', h == 'match_parent')


for k, L in sorted(layouts.items(), key=lambda x: str(x[0])):
    n = key_name('layout', k)
    L['row'] = k in row_layouts
    if n in lib_names['layout'] and not L['src']:
        continue
    write(f'{RES}/layout/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n' + layout_xml(n, L))

# ---------------------------------------------------------------- remove generated files no longer made
for dp, _, fs in os.walk(RES):
    for f in fs:
        p = os.path.join(dp, f); r = os.path.relpath(p, RES)
        if r in written:
            continue
        head = open(p, 'rb').read(200)
        if OWN.encode() in head or (f.endswith(('.png', '.wav')) and r.split('/')[0] in ('drawable', 'mipmap-xxhdpi', 'raw')):
            os.remove(p)
print(f'strings {len(allnames("string"))}, colors {len(allnames("color"))}, drawables {len(allnames("drawable"))}, mipmaps {len(allnames("mipmap"))}, '
      f'ids {len(ids)}, layouts {len(layouts)}, styles {len(allnames("style"))}, styleables {len(sty_attrs)}, anims {len(allnames("anim"))}, '
      f'raw {len(allnames("raw"))}, pinned {len(pinned)}, bindings {len(bind_info)}')
for w in warnings:
    print('warning:', w)

if '--id-pins' in sys.argv:
    for v, x in sorted(id_by_code.items()):
        print(v, x)

if '--named-mismatch' in sys.argv:
    for rel, x, k, b, f in id_named_mismatch:
        print('MISMATCH', rel, x, k, b, f)

if '--conflicts' in sys.argv:
    by = collections.defaultdict(list)
    for fq, lkey, root, merge, children, rel in bind_info:
        by[lkey].append((fq, root, children, rel))
    for lkey, bl in by.items():
        if len(bl) < 2:
            continue
        roots = {b[1] for b in bl}
        types = collections.defaultdict(set)
        for b in bl:
            for k, t, _v in b[2]:
                types[k].add(str(t))
        bad = [k for k, ts in types.items() if len(ts - {'android.view.View'}) > 1]
        if len(roots - {'android.view.View', 'android.view.ViewGroup'}) > 1 or bad:
            print('CONFLICT', key_name('layout', lkey))
            for fq, root, ch, rel in bl:
                cn = fq.split('.')[-1]
                users = [r for r, s in files.items() if r != rel and re.search(r'\b' + cn + r'\b', s) and (fq.rsplit('.', 1)[0] in s or r.startswith(rel.rsplit('/', 1)[0]))]
                print('   ', rel, root.split('.')[-1], 'users:', users[:4])
            for k in bad:
                print('    id', key_name('id', k), types[k])
